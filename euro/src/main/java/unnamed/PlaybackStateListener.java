/*
 * Receives the idle, ready and ended transitions from
 * VideoPlaybackController.onPlayerStateChanged, with the play-when-ready flag.
 */
package unnamed;

public interface PlaybackStateListener {

	public void onIdle(int playbackState, boolean playWhenReady);
	
	public void onReady(int playbackState, boolean playWhenReady);
	
	public void onEnded(int playbackState, boolean playWhenReady);
}
