/*
 * Runs on the UI thread once a buffering timeout fires: it releases the stuck player, keeping its
 * position, then rebuilds it the way play did, with or without the controller.
 */
package unnamed;

class BufferingTimeoutRecoveryTask  implements Runnable {
    final PlaybackManagerBufferingTimeoutTask task;
    BufferingTimeoutRecoveryTask(PlaybackManagerBufferingTimeoutTask task){
        this.task=task;
    }

    @Override
    public void run() {
        task.manager.releasePlayerSavingPosition();
        if (!task.manager.controlsHidden)
            task.manager.preparePlayer(task.manager.activity,true,task.manager.hlsListener);
        else task.manager.ensurePlayer(task.manager.activity,true,task.manager.hlsListener);
        task.manager.clearBufferingThread();

    }
}
