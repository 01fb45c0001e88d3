package vn.galvalix.vtvgo.euro;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.PlaybackListener;

/**
 * Same as the playlist button, but isLiked keeps its value.
 */
class NextButtonClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    NextButtonClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuPrimary.a();
        activity.menuSecondary.a();
        activity.userId = 1;

        if (activity.playbackListener != null) {
            activity.playbackListener.cancel(true);
            activity.playbackListener = null;
        }

        activity.playbackListener = new PlaybackListener(activity);
        activity.playbackListener.execute();
    }
}
