/*
 * Listener given to attachViews, told of ready, idle and ended states after the play listener.
 */
package unnamed;

public interface PlaybackManagerStateListener {
    public void onReady(int playbackState, boolean playWhenReady);
    public void onIdle(int playbackState, boolean playWhenReady);
    public void onEnded(int playbackState, boolean playWhenReady);
}
