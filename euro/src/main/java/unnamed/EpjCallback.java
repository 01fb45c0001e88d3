/*
 * Receives the EpjModel a user confirmed in EpjMarkDialog.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.epj.EpjModel;

public interface EpjCallback {
    void onEpjSelected(EpjModel epjModel);
}
