package unnamed;

/**
 * Second step of scrollToTop: a jump to position 0.
 */
class NewsScrollToTopRunnable implements Runnable {

    final NewsListFragment owner;

    NewsScrollToTopRunnable(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs after the first step and jumps straight to position 0, without animation.
        owner.layoutManager.scrollToPosition(0);
    }
}
