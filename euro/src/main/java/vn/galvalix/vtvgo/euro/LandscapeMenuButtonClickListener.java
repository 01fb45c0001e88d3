package vn.galvalix.vtvgo.euro;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Closes both menus and restarts the playback task with isLiked false. A running task is cancelled
 * first, so only one is active.
 */
class PlaylistButtonClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    PlaylistButtonClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuPrimary.collapse();
        activity.menuSecondary.collapse();
        activity.userId = 1;
        activity.isLiked = false;

        if (activity.playbackListener != null){
            activity.playbackListener.cancel(true);
            activity.playbackListener = null;
        }

        activity.playbackListener = new ActivityRecordTask(activity);
        activity.playbackListener.execute();
    }
}
