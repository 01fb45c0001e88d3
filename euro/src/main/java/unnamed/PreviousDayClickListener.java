package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.App;

/**
 * Shows the guide of the day before the one shown; the stream playing is left as it is.
 */
class PreviousDayClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;
    /**
     * application is stored but not read in onClick.
     */
    final App application;

    PreviousDayClickListener(LivePlayerFragment fragment, App application) {
        this.fragment = fragment;
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedDate = fragment.previousDay();
        // selectedDate is changed before loadEpg is called.
        fragment.loadEpg(true);
    }
}
