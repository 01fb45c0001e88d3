package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter.RecyclerViewOnItemClickListener;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.DateUtils;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * A tap on a guide row plays that programme, once it has started; the row becomes the selected,
 * highlighted one.
 */
class ItemTouchListener implements RecyclerViewOnItemClickListener {

    final LivePlayerFragment fragment;

    ItemTouchListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        EpgAdapter adapter = fragment.programAdapter;
        // Positions at or past the item count, such as a footer row, are ignored.
        if (adapter == null || position >= adapter.getAdapterItemCount()) {
            return;
        }
        EpjModel model = adapter.getProgram(position);
        // A programme that has not started by Vietnam time cannot be played, and the tap changes
        // nothing.
        if (model.getStartTime() > DateUtils.getVietnamNowMillis()) {
            return;
        }
        App application = (App) fragment.activity.getApplication();
        // Current playback stops before the selection changes and before the new stream is
        // requested.
        VideoPlaybackController.getInstance().stopPlayback();
        adapter.selectPosition(position);
        adapter.setSelecting(false);
        adapter.notifyDataSetChanged();
        fragment.highlightView(view);
        // Leaving live mode; the chosen index now marks the position being played.
        application.liveMode = false;
        application.currentIndex = position;
        fragment.forwardButton.setClickable(true);
        // The task reference on the fragment is replaced; the earlier task is not cancelled here.
        fragment.streamLoadTask = new UrlStreamTask(fragment, fragment.activity, model.getId(),
                UrlStreamParamModel.CONTENT_TYPE.VOD_EPJ);
        fragment.streamLoadTask.execute();
    }

    @Override
    public void onItemLongClick(RecyclerView parent, View view, int position) {
    }
}
