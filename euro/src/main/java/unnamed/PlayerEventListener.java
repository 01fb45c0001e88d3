package unnamed;

import android.util.Log;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * Player event callbacks for PlayerFragment; every event first cancels the retry thread.
 */
class PlayerEventListener implements PlaybackStateListener {

    final PlayerFragment fragment;

    PlayerEventListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIdle(int n, boolean flag) {
        fragment.cancelRetryThread();
        fragment.retryThread = new Thread(new SleepRetryRunnable(this));
        fragment.retryThread.start();
    }

    @Override
    public void onReady(int n, boolean flag) {
        fragment.cancelRetryThread();
    }

    @Override
    public void onEnded(int n, boolean flag) {
        fragment.cancelRetryThread();

        fragment.resetQualityButtons();

        fragment.menuLibrary.getmAddButton().setIcon(R.drawable.epf_icon);

        VideoPlaybackController.getInstance().stopPlayback();

        final App app = (App) fragment.activity.getApplication();
        // The index is advanced before selection, so it stays advanced even if selectPosition
        // throws below.
        app.epjIndex = app.epjIndex + 1; //next
        // epj is read before selectPosition validates the index; on failure the method returns
        // before epj is used.
        final EpjModel epj = app.programAdapter.getProgram(app.epjIndex);
        try {
            app.programAdapter.selectPosition(app.epjIndex);
        } catch (Exception e) {
            Log.e("VTVGo", "can't next epg line 445");
            return;
        }
        new UrlStreamTask(fragment, fragment.activity, epj.getId(), UrlStreamParamModel.CONTENT_TYPE.VOD_EPJ).execute();

    }
}
