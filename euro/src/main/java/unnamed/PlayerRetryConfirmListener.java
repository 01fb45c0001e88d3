package unnamed;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * Confirm action for the retry dialog; it reloads according to the app's live mode.
 */
class PlayerRetryConfirmListener implements MessageConfirmListener {

    final PlayerRetryDialogRunnable dialogRunnable;

    PlayerRetryConfirmListener(PlayerRetryDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public void onConfirm() {
        // The fragment is reached through this runnable, its SleepRetryRunnable and that
        // runnable's listener.
        final App app = (App) this.dialogRunnable.retry.listener.fragment.activity.getApplication();
        // Live mode reloads the stream directly; otherwise the player restarts and the stored
        // epjId is fetched again.
        if (app.liveMode) {
            this.dialogRunnable.retry.listener.fragment.loadStream();
        } else {
            // The player is let go (or kept in background when sound may go on) before the URL
            // task is launched.
            VideoPlaybackController.getInstance().startPlayback();
            // The stored contentId is requested as VOD_EPJ content, with the fragment and its
            // activity passed to the task.
            new UrlStreamTask(this.dialogRunnable.retry.listener.fragment, this.dialogRunnable.retry.listener.fragment.activity, app.contentId, UrlStreamParamModel.CONTENT_TYPE.VOD_EPJ).execute();
        }
    }
}
