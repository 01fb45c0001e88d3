/*
 * Pull-to-refresh reloads the gallery from page 1, without the first-load delay.
 */
package unnamed;

class GalleryRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final GalleryFragment fragment;

    GalleryRefreshListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadGallery(false);
    }
}
