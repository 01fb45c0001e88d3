package unnamed;

import android.support.v7.widget.ew;
import android.view.View;

/**
 * Bare view holder that keeps a reference to its adapter.
 */
class EpjSwipeViewHolder extends ew {

    final EpgAdapter adapter;

    EpjSwipeViewHolder(EpgAdapter epgAdapter, View view) {
        super(view);
        this.adapter = epgAdapter;
    }
}
