/*
 * Background step of load-more, run on a TaskThread. It fetches the next page and hands the
 * outcome to one of three main-thread runnables.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;

import vn.galvalix.vtvgo.euro.http.NewsService;
import vn.galvalix.vtvgo.euro.model.news.param.NewsParamModel;
import vn.galvalix.vtvgo.euro.model.news.services.Result;

class NewsLoadMoreRunnable implements Runnable {

    final NewsLoadMoreListener owner;
    final Handler handler;
    final int lastVisiblePosition;

    NewsLoadMoreRunnable(NewsLoadMoreListener owner, Handler handler, int lastVisiblePosition) {
        this.owner = owner;
        this.handler = handler;
        this.lastVisiblePosition = lastVisiblePosition;
    }

    @Override
    public void run() {
        try {
            // SystemClock.sleep waits the full second even when the thread is interrupted and
            // leaves the interrupt flag set, so the check after the fetch still sees it.
            SystemClock.sleep(1000);
            // Requests page number owner.owner.page for this fragment's page key. The page moves
            // on only when NewsAddItemsRunnable adds the batch.
            List<Result> moreNews = NewsService.getInstance(owner.owner.activity).getNews(new NewsParamModel(owner.owner.page, owner.owner.pageKey));
            // A load-more that replaced this one while it waited or fetched asks for the same page,
            // so this one's result is dropped.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            if (moreNews != null && moreNews.size() > 0) {
                // Results are added on the main thread about 100 ms after the fetch.
                handler.postDelayed(new NewsAddItemsRunnable(this, moreNews), 100);
            } else {
                // A null or empty list ends load-more, like an error but with a no-results
                // message.
                owner.owner.activity.runOnUiThread(new NewsNoResultRunnable(this));
            }
        } catch (Exception e) {
            // lastVisiblePosition travels with both failure runnables so that they can scroll back
            // to it.
            owner.owner.activity.runOnUiThread(new NewsErrorRunnable(this, e));
        }
    }
}
