package unnamed;

/**
 * Builds the renderers of a VideoPlayer and hands them to its onRenderers, or the failure to
 * onRenderersError.
 */
public interface RendererBuilder {
    void buildRenderers(VideoPlayer player);

    /**
     * Called to abandon a build that has not finished.
     */
    void cancel();
}
