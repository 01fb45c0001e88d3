package unnamed;

import vn.galvalix.vtvgo.euro.model.epj.EpjModel;

/**
 * Actions a user can take on one program entry.
 */
public interface EpjActionListener {

    void onPlay(EpjModel model);

    void onFavorite(EpjModel model);

    void onRemove(EpjModel model);
}
