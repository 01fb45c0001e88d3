package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Bare view holder that keeps a reference to its adapter.
 */
class EpjSwipeViewHolder extends RecyclerView.ViewHolder {

    final EpgAdapter adapter;

    EpjSwipeViewHolder(EpgAdapter epgAdapter, View view) {
        super(view);
        this.adapter = epgAdapter;
    }
}
