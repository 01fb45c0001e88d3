/*
 * Forwards a related-row tap to the adapter's listener, with the item and position captured at
 * bind time.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.VODRelated.service.Result;

class RelatedItemClickListener implements View.OnClickListener {

    final RelatedAdapter adapter;
    final Result result;
    /**
     * Adapter position from binding, which includes any header offset.
     */
    final int position;

    RelatedItemClickListener(RelatedAdapter adapter, Result result, int position) {
        this.adapter = adapter;
        this.result = result;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onRelatedClicked(this.result, this.position);
    }
}
