/*
 * Starts a row's inline preview when its thumbnail is tapped. It sends a screen-tracking event on
 * a background thread, then asks the adapter to fetch and play the stream.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.news.services.Result;

class NewsPlayClickListener implements View.OnClickListener {
        final NewsAdapter adapter;
        final Result result;
        final NewsViewHolder holder;

        NewsPlayClickListener(NewsAdapter adapter, Result result, NewsViewHolder holder) {
            this.adapter = adapter;
            this.result = result;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The adapter keeps only one tracking thread, and the previous one is interrupted
            // before it is replaced.
            if (adapter.trackingThread != null) {
                adapter.trackingThread.interrupt();
                adapter.trackingThread = null;
            }

            adapter.trackingThread = new Thread(new NewsTitleTrackRunnable(this));
            adapter.trackingThread.start();

            adapter.startPlayback(holder,result);
        }
    }
