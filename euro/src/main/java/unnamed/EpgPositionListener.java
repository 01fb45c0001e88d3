package unnamed;

/**
 * Told by the programme guide the position of the row it marks as selected.
 */
public interface EpgPositionListener {
    /**
     * Called on each bind of the row matched by selected id.
     */
    void onSelectedPosition(int position);
}
