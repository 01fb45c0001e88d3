/*
 * Runs on the UI thread after a buffering timeout and rebuilds the player at the position saved by
 * the release.
 */
package unnamed;

class RestartPlaybackRunnable implements Runnable{

	final BufferingTimeoutTask task;
	
	RestartPlaybackRunnable(BufferingTimeoutTask task){
		this.task =task;
	}
	
	@Override
	public void run() {
		task.owner.releasePlayerKeepPosition();
		task.owner.initPlayer(task.owner.activity, true, task.owner.adaptive,task.owner.externalListener);
		// Interrupts whichever timeout thread is referenced by now and clears the field.
		task.owner.stopBufferingTimer();
		
	}

}
