/*
 * Receives a tapped related item together with the adapter position it was bound at.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.VODRelated.service.Result;

public interface RelatedItemCallback {
    void onRelatedClicked(Result result, int position);
}
