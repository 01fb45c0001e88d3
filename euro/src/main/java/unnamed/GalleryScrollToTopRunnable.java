/*
 * Second step of GalleryFragment.scrollToTop: jumps the list to position 0 at once.
 */
package unnamed;

class GalleryScrollToTopRunnable implements Runnable {

    final GalleryFragment fragment;

    GalleryScrollToTopRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.layoutManager.scrollToPosition(0);
    }
}
