/*
 * Listener passed to play, told of release and of ready, ended and idle player states.
 */
package unnamed;

public interface PlaybackManagerPlayListener {
    public void onRelease();
    public void onReady(int playbackState,boolean playWhenReady);
    public void onEnded(int playbackState,boolean playWhenReady);
    public void onIdle(int playbackState,boolean playWhenReady);
}
