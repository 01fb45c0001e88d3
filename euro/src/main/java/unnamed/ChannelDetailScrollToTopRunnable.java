/*
 * Jumps the channel detail list to its first item at once, for posting to a handler.
 */
package unnamed;

class ChannelDetailScrollToTopRunnable implements Runnable {

    final ChannelDetailFragment fragment;

    ChannelDetailScrollToTopRunnable(ChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.layoutManager.scrollToPosition(0);
    }
}
