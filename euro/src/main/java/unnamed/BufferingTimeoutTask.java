/*
 * Waits five seconds on its own thread, then, if the player is still buffering, posts a rebuild to
 * the UI thread: a reset from zero for live content, otherwise a restart.
 */
package unnamed;

import com.google.android.exoplayer.ExoPlayer;

import vn.galvalix.vtvgo.euro.App;

class BufferingTimeoutTask implements Runnable{

	final VideoPlaybackController owner;
	
	BufferingTimeoutTask(VideoPlaybackController owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// An interrupt from stopBufferingTimer during the sleep lands in the catch, so the task
		// ends without a rebuild.
		try {
			Thread.sleep(5000L);
			if (owner.player != null) {
				if(owner.player.getPlaybackState() == ExoPlayer.STATE_BUFFERING) { 
					if(((App) owner.activity.getApplicationContext()).isLive)
						owner.activity.runOnUiThread(new ResetPlaybackRunnable(this));
					else 
						owner.activity.runOnUiThread(new RestartPlaybackRunnable(this));
				}
			}
		} catch (Exception e) {
			// interrupted when the timer is cancelled
		}
	}

}
