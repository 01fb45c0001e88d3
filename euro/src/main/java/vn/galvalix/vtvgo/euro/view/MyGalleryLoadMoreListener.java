/*
 * Reacts to the gallery list reaching its end by starting a worker thread that fetches the next
 * page. The thread is kept on the fragment, so a newer request can interrupt an older one.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.Handler;
import android.os.Looper;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import vn.galvalix.vtvgo.euro.utils.TaskThread;

class MyGalleryLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {
    final MyGalleryFragment fragment;

    MyGalleryLoadMoreListener(MyGalleryFragment myGalleryFragment) {
        this.fragment = myGalleryFragment;
    }

    @Override
    public void loadMore(int count, int position) {
        // Main-looper handler, so the append step can be posted back to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        if (this.fragment.loadMoreThread != null) {
            // Interrupting only sets the flag the runnable checks after its fetch; the old request
            // may still complete.
            this.fragment.loadMoreThread.interrupt();
            this.fragment.loadMoreThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        this.fragment.loadMoreThread = new TaskThread(new MyGalleryLoadMoreRunnable(this, handler, position));
        this.fragment.loadMoreThread.start();
    }
}
