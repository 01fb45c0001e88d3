/*
 * A LinearLayout with only the (Context, AttributeSet) constructor, the one used when inflating
 * from XML.
 */
package com.lannomex.vtvgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RowFooterView extends LinearLayout {
  public RowFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
