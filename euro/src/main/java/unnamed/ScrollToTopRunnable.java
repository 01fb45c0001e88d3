package unnamed;

/**
 * Second step of scrollToTop: a smooth scroll to position 0.
 */
class ScrollToTopRunnable implements Runnable {

    final NewsListFragment owner;

    ScrollToTopRunnable(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.layoutManager.scrollToPosition(0);
    }
}
