package unnamed;

/**
 * Pull-to-refresh listener that restarts loading of the channel detail list.
 */
class DetailRefreshListener implements android.support.v4.widget.ct {

    final ChannelDetailFragment fragment;

    DetailRefreshListener(ChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Passing false starts the reload without the initial delay.
        fragment.startLoading(false);
    }
}
