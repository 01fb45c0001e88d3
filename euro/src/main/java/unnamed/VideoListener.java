package unnamed;

/**
 * Size of the video a VideoPlayer renders.
 */
public interface VideoListener {
    /**
     * VideoPlaybackController treats a height of 0 as an aspect ratio of 1.
     */
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
