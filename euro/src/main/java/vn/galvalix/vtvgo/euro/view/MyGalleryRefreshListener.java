/*
 * Swipe-to-refresh handler that reloads the first gallery page with the one-second pause, through
 * the fragment's static refreshGallery.
 */
package vn.galvalix.vtvgo.euro.view;

import android.support.v4.widget.SwipeRefreshLayout;

class MyGalleryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyGalleryFragment fragment;

    MyGalleryRefreshListener(MyGalleryFragment myGalleryFragment) {
        this.fragment = myGalleryFragment;
    }

    @Override
    public void onRefresh() {
        MyGalleryFragment.refreshGallery(this.fragment, true);
    }
}
