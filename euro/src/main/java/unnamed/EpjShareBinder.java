package unnamed;

import vn.galvalix.vtvgo.euro.model.epj.EpjModel;

/**
 * Told of each programme row the guide binds; the live player then points its link, email and
 * SMS share buttons at the share info it holds.
 */
public interface EpjShareBinder {

    /**
     * Called on every bind of a programme row, not once per row.
     */
    void bindLinkShare(EpjModel model);

    void bindEmailShare(EpjModel model);

    void bindSmsShare(EpjModel model);
}
