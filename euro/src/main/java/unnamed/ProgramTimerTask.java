package unnamed;

import java.util.TimerTask;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;

/**
 * Fires when a programme of the live guide starts: that row becomes the one on air, and the timer
 * is set again for the programme after it.
 */
class ProgramTimerTask extends TimerTask {

    final LivePlayerFragment fragment;
    final EpjModel epjModel;
    final int index;

    ProgramTimerTask(LivePlayerFragment fragment, EpjModel epjModel, int index) {
        this.fragment = fragment;
        this.epjModel = epjModel;
        this.index = index;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer thread, so adapter and view changes are posted to the UI
        // thread.
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EpgAdapter adapter = fragment.programAdapter;
                // Stops if the adapter is gone, the fragment is detached, or the guide now has no
                // row at index.
                if (adapter == null || !fragment.isAdded() || index >= adapter.getAdapterItemCount()) {
                    return;
                }
                adapter.selectPosition(index);
                adapter.notifyDataSetChanged();
                ((App) fragment.activity.getApplication()).currentIndex = index;
                fragment.highlightView(fragment.listLayoutManager.findViewByPosition(index));
                // The last programme schedules nothing, so the chain of timers ends there.
                if (index + 1 < adapter.getAdapterItemCount()) {
                    fragment.scheduleProgramUpdate(adapter.getProgram(index + 1), true, index + 1);
                }
            }
        });
    }
}
