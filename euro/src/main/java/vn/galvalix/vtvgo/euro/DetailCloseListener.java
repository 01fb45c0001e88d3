package vn.galvalix.vtvgo.euro;

import android.view.View;

/**
 * Closes the detail screen on click.
 */
class DetailCloseListener implements View.OnClickListener {
    final ChannelActivity activity;

    DetailCloseListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
