package vn.galvalix.vtvgo.euro.tab;

/**
 * Gives the color of the indicator under the tab at a position.
 */
public interface TabColorProvider {
    /**
     * Called on every draw. While sliding, position is the left-hand tab.
     */
    int getTabColor(int position);
}
