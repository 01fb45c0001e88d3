package vn.galvalix.vtvgo.euro;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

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
        activity.menuPrimary.collapse();
        activity.menuSecondary.collapse();
        activity.userId = 1;

        if (activity.playbackListener != null) {
            activity.playbackListener.cancel(true);
            activity.playbackListener = null;
        }

        activity.playbackListener = new ActivityRecordTask(activity);
        activity.playbackListener.execute();
    }
}
