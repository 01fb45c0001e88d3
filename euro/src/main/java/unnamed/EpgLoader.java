package unnamed;

import android.os.AsyncTask;

import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.Date;
import java.util.List;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.http.EpgService;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.model.epj.param.EpjHeaderModel;
import vn.galvalix.vtvgo.euro.utils.DateUtils;

/**
 * Loads one day of the channel's programme guide. The first form fills the list with the selected
 * day: a chosen day (epgMode), or today with the programme on air selected. The second form adds
 * a day above (refresh) or below (load more) the rows already shown.
 */
class EpgLoader extends AsyncTask<Void, Void, List<EpjModel>> {
    final LivePlayerFragment fragment;
    final boolean epgMode;
    final Date day;
    final boolean replace;
    final boolean above;

    EpgLoader(LivePlayerFragment fragment, boolean epgMode) {
        this.fragment = fragment;
        this.epgMode = epgMode;
        // The day is read once here, so later changes to selectedDate do not affect this load.
        this.day = fragment.selectedDate;
        this.replace = true;
        this.above = false;
    }

    EpgLoader(LivePlayerFragment fragment, Date day, boolean above) {
        this.fragment = fragment;
        this.epgMode = true;
        this.day = day;
        this.replace = false;
        this.above = above;
    }

    @Override
    protected List<EpjModel> doInBackground(Void... params) {
        try {
            // Runs off the main thread; any failure returns null, and onPostExecute then shows
            // nothing.
            return EpgService.getInstance(fragment.activity).getEpg(new EpjHeaderModel(fragment.channelId, day));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<EpjModel> programs) {
        // The refresh spinner stops even when the load failed or the fragment is gone.
        fragment.recyclerView.setRefreshing(false);
        // Results are dropped once the fragment is detached, since its views must not be touched.
        if (programs == null || !fragment.isAdded()) {
            return;
        }
        // The first programme of a day carries the day's header.
        if (programs.size() > 0) {
            programs.get(0).setHeader(programs.get(0).getStartTime());
        }
        EpgAdapter adapter = fragment.programAdapter;
        // Paging loads only add rows when an adapter already exists; otherwise they rebuild the
        // list.
        if (!replace && adapter != null) {
            if (above) {
                adapter.addPrograms(programs, 0);
                if (adapter.getSelectedPosition() != -1) {
                    // Inserted rows push the selection down: selected row 4 with 30 new rows above
                    // becomes 34.
                    adapter.shiftSelection(programs.size());
                }
            } else {
                // getAdapterItemCount is the program count, so the day goes after the last
                // program.
                adapter.addPrograms(programs, adapter.getAdapterItemCount());
            }
            return;
        }
        App application = (App) fragment.activity.getApplication();
        adapter = new EpgAdapter(fragment.activity, programs, fragment, fragment, fragment);
        fragment.programAdapter = adapter;
        // The application keeps the same adapter as the fragment.
        application.programAdapter = adapter;
        if (epgMode) {
            fragment.resetDates();
        } else {
            // The programme on air is the last one that has started.
            int live = -1;
            for (int i = 0; i < programs.size(); i++) {
                // A start time equal to now counts as started; if none has started, nothing is
                // selected.
                if (programs.get(i).getStartTime() <= DateUtils.getVietnamNowMillis()) {
                    live = i;
                }
            }
            if (live != -1) {
                adapter.selectPosition(live);
                adapter.setSelecting(true);
                application.currentIndex = live;
                if (live + 1 < programs.size()) {
                    // Only when a programme follows the live one is that programme passed on with
                    // its index.
                    fragment.scheduleProgramUpdate(programs.get(live + 1), true, live + 1);
                }
            }
        }
        fragment.recyclerView.setAdapter(adapter);
        // The day headers (today / the date) are drawn by the sticky-header decoration.
        if (fragment.dayHeaders != null) {
            // The old decoration is removed first, or each header would be drawn twice.
            fragment.recyclerView.removeItemDecoration(fragment.dayHeaders);
        }
        fragment.dayHeaders = new StickyRecyclerHeadersDecoration(adapter);
        fragment.recyclerView.addItemDecoration(fragment.dayHeaders);
        if (adapter.getSelectedPosition() != -1) {
            fragment.listLayoutManager.scrollToPosition(adapter.getSelectedPosition());
        }
    }
}
