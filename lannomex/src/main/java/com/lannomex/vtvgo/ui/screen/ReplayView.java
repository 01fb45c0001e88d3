/*
 * List screen backed by a ReplayPresenter, injected in the constructor from the Dagger component
 * that DaggerService returns for the context.
 */
package com.lannomex.vtvgo.ui.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Segue;
import com.lannomex.vtvgo.flow.SegueType;
import com.lannomex.vtvgo.presenter.BaseListPresenter;
import com.lannomex.vtvgo.presenter.ReplayPresenter;
import com.lannomex.vtvgo.presenter.screen.ReplayScreenComponent;

import javax.inject.Inject;

@Segue(type = SegueType.FADE)
public class ReplayView extends BaseListView {
  @Inject protected ReplayPresenter presenter;

  public BaseListPresenter getPresenter() {
    return presenter;
  }

  public ReplayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The component cast must match this screen. Skipping it in edit mode leaves presenter null,
    // which BaseListView's attach guard accounts for.
    if (!isInEditMode()) {
      ((ReplayScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  @Override
  public boolean onBackPressed() {
    presenter.handleBack();
    return true;
  }
}
