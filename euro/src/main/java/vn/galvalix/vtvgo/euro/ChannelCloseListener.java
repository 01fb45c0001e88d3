/*
 * Finishes the ChannelActivity passed in at construction whenever the view it listens on is
 * clicked, holding no other state.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;

/**
 * Closes the stations screen on click.
 */
class ChannelCloseListener implements View.OnClickListener {
    final ChannelActivity activity;

    ChannelCloseListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
