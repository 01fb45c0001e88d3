/*
 * Handles swipe-to-refresh on the channel detail list by calling the fragment's startLoading with
 * false.
 */
package unnamed;

class ChannelDetailRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final ChannelDetailFragment fragment;

    ChannelDetailRefreshListener(ChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.startLoading(false);
    }
}
