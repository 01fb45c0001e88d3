package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.App;

/**
 * Returns to live: disables the forward button, reloads the stream, resets the date and loads the EPG.
 */
class BackToLiveClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;
    /**
     * Held only to set the app-wide liveMode flag once the reload calls have run.
     */
    final App application;

    BackToLiveClickListener(LivePlayerFragment fragment, App application) {
        this.fragment = fragment;
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this listener makes the forward button clickable again.
        fragment.forwardButton.setClickable(false);
        fragment.loadStream();
        fragment.initDate();
        fragment.loadEpg(false);
        // Set last; the earlier calls run before liveMode becomes true.
        this.application.liveMode = true;
    }
}
