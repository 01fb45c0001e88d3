/*
 * Posted to the UI thread. It checks started again, since auto-play may have stopped after
 * posting, before clicking the next play button.
 */
package vn.galvalix.vtvgo.euro.utils;

class PlayOnUiTask implements Runnable {

    final ScrollWatcher watcher;

    PlayOnUiTask(ScrollWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {

        if (watcher.owner.started) {
            watcher.owner.clickPlayButton(watcher.owner.nextView, watcher.owner.currentView);
        }
    }

}
