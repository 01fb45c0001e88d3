package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Highlights the title of the row moved to.
 */
class ShowHighlightRunnable implements Runnable {

    final LivePlayerFragment fragment;
    final TextView titleView;

    ShowHighlightRunnable(LivePlayerFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void run() {
        // With a null typeface and BOLD, setTypeface uses the default family in bold.
        titleView.setTypeface(null, Typeface.BOLD);
    }
}
