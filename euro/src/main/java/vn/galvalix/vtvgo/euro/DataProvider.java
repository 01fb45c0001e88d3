package vn.galvalix.vtvgo.euro;

import unnamed.EpgAdapter;

/**
 * Supplies the EpgAdapter to callers.
 */
public interface DataProvider {
    EpgAdapter getProvider();
}
