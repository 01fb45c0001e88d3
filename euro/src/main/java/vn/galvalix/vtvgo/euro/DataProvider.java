package vn.galvalix.vtvgo.euro;

import unnamed.EpgAdapter;

/**
 * Supplies the programme guide's EpgAdapter to callers.
 */
public interface DataProvider {
    EpgAdapter getEpgAdapter();
}
