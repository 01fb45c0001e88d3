package vn.galvalix.vtvgo.euro.view;

import java.util.List;

class GalleryAppendRunnable implements Runnable {
    final GalleryLoadMoreRunnable runnable;
    final List items;

    GalleryAppendRunnable(GalleryLoadMoreRunnable galleryLoadMoreRunnable, List list) {
        this.runnable = galleryLoadMoreRunnable;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Inserts after the last row, so new rows follow the existing ones.
        this.runnable.listener.fragment.adapter.insertItems(this.items, this.runnable.listener.fragment.adapter.getAdapterItemCount());
        MyGalleryFragment myGalleryFragment = this.runnable.listener.fragment;
        // Advanced only after an append, so an empty or failed fetch asks for the same page next
        // time.
        myGalleryFragment.pageNumber++;
    }
}
