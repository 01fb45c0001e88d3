/*
 * Scroll listener for the channel detail list. It passes each scroll event on to the base class
 * and reacts to none itself.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

class ChannelDetailScrollListener extends android.support.v7.widget.RecyclerView.OnScrollListener {

    final ChannelDetailFragment fragment;

    ChannelDetailScrollListener(ChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
