/*
 * Ends a gallery load-more that threw, with the same teardown as the empty case, but the toast
 * shows the exception's message.
 */
package vn.galvalix.vtvgo.euro.view;

import android.widget.Toast;

class MyGalleryErrorRunnable implements Runnable {
    final MyGalleryLoadMoreRunnable runnable;
    final Exception exception;

    MyGalleryErrorRunnable(MyGalleryLoadMoreRunnable myGalleryLoadMoreRunnable, Exception exception) {
        this.runnable = myGalleryLoadMoreRunnable;
        this.exception = exception;
    }

    @Override
    public void run() {
        this.runnable.listener.fragment.recyclerView.disableLoadmore();
        this.runnable.listener.fragment.recyclerView.invalidate();
        this.runnable.listener.fragment.layoutManager.scrollToPositionWithOffset(this.runnable.position, -1);
        this.runnable.listener.fragment.recyclerView.setRefreshing(false);
        // The toast is shown only if the fragment is still attached, since the fragment may be
        // detached while the worker thread runs.
        if (this.runnable.listener.fragment.isAdded()) {
            Toast.makeText(this.runnable.listener.fragment.activity, this.exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
