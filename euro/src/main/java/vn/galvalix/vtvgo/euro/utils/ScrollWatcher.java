/*
 * Polls the list's first visible position at the owner's interval. Whenever the position changes,
 * it records the current and next item views on the owner and posts PlayOnUiTask if a next view
 * exists.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

class ScrollWatcher implements Runnable {

    final AutoPlayThread owner;
    final LinearLayoutManager layoutManager;
    final Activity activity;
    // scroll direction: 1 - forward, -1 - backward
    int direction = 0;
    int lastPosition = -1;

    ScrollWatcher(AutoPlayThread owner, LinearLayoutManager layoutManager, Activity activity) {
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    /**
     * With no layout manager the loop never starts. Layout manager calls run on this background
     * thread, so any exception just skips that tick.
     */
    @Override
    public void run() {
        if (layoutManager == null){
            return;
        }

        while(owner.started) {

            SystemClock.sleep(owner.intervalMs);

            int position;
            try {
                position = layoutManager.findFirstVisibleItemPosition();
            }
            catch (Exception e) {
                continue;
            }

            // lastPosition starts at -1, so the first poll always counts as a change; e.g.
            // position 0 sets direction 1 and lastPosition 0.
            if (lastPosition != position) {

                if (lastPosition > position) {
                    direction = -1;
                } else {
                    direction = 1;
                }

                lastPosition = position;

                try {
                    owner.currentView = layoutManager.findViewByPosition(position);
                    owner.nextView = layoutManager.findViewByPosition(position + 1);
                } catch (Exception e) {
                    Log.e("AutoPlay", "Can't auto play video");
                    continue;
                }

                // A null next view, such as when that item is not laid out, means nothing is
                // posted.
                if (owner.nextView != null) {
                    activity.runOnUiThread(new PlayOnUiTask(this));
                }
            }
        }
    }
}
