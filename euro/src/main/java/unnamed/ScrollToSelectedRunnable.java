package unnamed;

/**
 * Runs on the fragment's update thread: once the list has had time to lay out, scrolls to the
 * selected row and highlights it, unless the thread was stopped meanwhile.
 */
class ScrollToSelectedRunnable implements Runnable {

    final LivePlayerFragment fragment;
    final int position;

    ScrollToSelectedRunnable(LivePlayerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            return;
        }
        // The cast requires this runnable to run on a ControlledThread. The flag is read after the
        // sleep, so a stop during the pause takes effect.
        if (!((ControlledThread) Thread.currentThread()).running) {
            return;
        }
        // 300 ms after this runnable starts, the scroll is posted to the UI thread. An interrupt
        // during the wait, or a cleared running flag, drops it.
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.listLayoutManager.scrollToPositionWithOffset(position, 0);
                fragment.highlightView(fragment.listLayoutManager.findViewByPosition(position));
            }
        });
    }
}
