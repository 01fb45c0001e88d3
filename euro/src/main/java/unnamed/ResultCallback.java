/*
 * Single-method callback that receives one vod Result.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.vod.services.Result;

public interface ResultCallback {
    void onResult(Result result);
}
