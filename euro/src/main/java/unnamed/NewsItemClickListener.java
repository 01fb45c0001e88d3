/*
 * Opens a news item from its play button. It stops any preview playback first, then passes the
 * item to the adapter's NewsClickListener.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.news.services.Result;

class NewsItemClickListener implements View.OnClickListener {
    final NewsAdapter adapter;
    final Result result;

    NewsItemClickListener(NewsAdapter adapter, Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        // clickLocked is shared by every row of the adapter, so it drops re-entrant taps on any
        // row while one is handled.
        if (!adapter.clickLocked) {
            adapter.clickLocked = true;
            adapter.stopPlayback();
            adapter.clickListener.onNewsClick(result);
            adapter.clickLocked = false;
        }
    }
}
