package vn.galvalix.vtvgo.euro.custommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import vn.galvalix.vtvgo.euro.R;

/**
 * A round action button showing one icon, fitted on its coloured disc.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this background replaces any given in the layout XML.
        setBackgroundResource(R.drawable.fab_background);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setIcon(int iconResId) {
        setImageResource(iconResId);
    }
}
