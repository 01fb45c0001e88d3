/*
 * loadModel is called on MarkUpdateTask's background thread; onModelReady gets its result on the
 * main thread.
 */
package vn.galvalix.vtvgo.euro.utils;

import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;

public interface MarkUpdateCallback {
    MarkUDModel loadModel();

    void onModelReady(MarkUDModel model);
}
