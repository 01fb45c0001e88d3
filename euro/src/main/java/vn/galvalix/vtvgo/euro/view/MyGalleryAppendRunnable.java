/*
 * Main-thread step of a gallery load-more that adds the filtered page to the end of the adapter
 * and moves pageNumber on, so the next load asks for the following page.
 */
package vn.galvalix.vtvgo.euro.view;

import java.util.List;

class MyGalleryAppendRunnable implements Runnable {
    final MyGalleryLoadMoreRunnable runnable;
    final List items;

    MyGalleryAppendRunnable(MyGalleryLoadMoreRunnable myGalleryLoadMoreRunnable, List list) {
        this.runnable = myGalleryLoadMoreRunnable;
        this.items = list;
    }

    @Override
    public void run() {
        // Inserts after the last row, so new rows follow the existing ones.
        this.runnable.listener.fragment.adapter.insertItems(this.items, this.runnable.listener.fragment.adapter.getAdapterItemCount());
        this.runnable.listener.fragment.pageNumber++;
    }
}
