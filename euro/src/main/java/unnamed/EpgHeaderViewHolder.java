package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of a day header of the guide; it keeps a reference to its adapter.
 */
class EpgHeaderViewHolder extends RecyclerView.ViewHolder {

    final EpgAdapter adapter;

    /**
     * Wraps an inflated item_epg_header view for one sticky day header.
     */
    EpgHeaderViewHolder(EpgAdapter epgAdapter, View view) {
        super(view);
        this.adapter = epgAdapter;
    }
}
