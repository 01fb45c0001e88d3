package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.App;

/**
 * Returns to live: disables the button, reloads the stream, resets the date and loads the EPG.
 */
class ForwardClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;
    final App application;

    ForwardClickListener(LivePlayerFragment f, App app) {
        this.fragment = f;
        this.application = app;
    }

    @Override
    public void onClick(View v) {
        fragment.forwardButton.setClickable(false);
        fragment.loadStream();
        fragment.initDate();
        fragment.loadEpg(false);
        // Set last; the earlier calls run before liveMode becomes true.
        this.application.liveMode = true;
    }
}
