package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Highlights the title of the first row to be highlighted.
 */
class InitialHighlightRunnable implements Runnable {

    final LivePlayerFragment fragment;
    final TextView titleView;

    InitialHighlightRunnable(LivePlayerFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void run() {
        // BOLD marks the row; HideHighlightRunnable later sets the same view back to NORMAL.
        titleView.setTypeface(null, Typeface.BOLD);
    }
}
