package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Takes the highlight off the title of the row left behind.
 */
class HideHighlightRunnable implements Runnable {

    final LivePlayerFragment fragment;
    final TextView titleView;

    HideHighlightRunnable(LivePlayerFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void run() {
        // A null typeface means the default face in the given style; this undoes
        // InitialHighlightRunnable's bold.
        titleView.setTypeface(null, Typeface.NORMAL);
    }
}
