/*
 * Passes a gallery row's video item to the adapter's GalleryVodClickListener when the row's
 * thumbnail is tapped. The item is fixed when the row is bound.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;

class ResultClickListener implements View.OnClickListener {
    final SwipeAdapter adapter;
    final Result item;

    ResultClickListener(SwipeAdapter adapter, Result item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.onVodClick(item);
    }
}
