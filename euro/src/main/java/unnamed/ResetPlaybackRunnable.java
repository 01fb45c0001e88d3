/*
 * Runs on the UI thread after a buffering timeout and rebuilds the player from position zero.
 */
package unnamed;

class ResetPlaybackRunnable implements Runnable{

	final BufferingTimeoutTask task;
	
	ResetPlaybackRunnable(BufferingTimeoutTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.owner.releasePlayerKeepPosition();
		// Zeroing after the release overwrites the position that the release just saved.
		task.owner.resumePosition = 0;
		task.owner.initPlayer(task.owner.activity, true, task.owner.adaptive,task.owner.externalListener);
	}

}
