/*
 * Full reload of the news list for one page key, run by NewsListFragment.loadNews on its executor.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

import vn.galvalix.vtvgo.euro.http.NewsService;
import vn.galvalix.vtvgo.euro.model.news.param.NewsParamModel;
import vn.galvalix.vtvgo.euro.model.news.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;

class NewsLoadTask extends AbstractListTask<Result> {

    final NewsListFragment owner;
    final boolean delayFirst;

    /**
     * uuid receives the fragment's pageKeyHash, the value onAsyncTaskResult matches against.
     */
    NewsLoadTask(NewsListFragment owner, long uuid, boolean delayFirst) {
        super(uuid);
        this.owner = owner;
        this.delayFirst = delayFirst;
    }

    @Override
    public void showProgress() {
        // Shows the refresh spinner, resets page to 1 so that a fetch after this asks for the
        // first page, and interrupts auto-play if it is running.
        owner.recyclerView.setRefreshing(true);
        owner.page = 1;
        if (owner.refreshThread != null) {
            if (!owner.refreshThread.isInterrupted()) {
                owner.refreshThread.interrupt();
            }
        }
    }

    @Override
    public List<Result> loadItems(Void... params) {
        List<Result> result = null;
        try {
            // delayFirst is true only for swipe-refresh requests, which wait one second before
            // fetching.
            if (delayFirst) {
                SystemClock.sleep(1000);
            }
            // Any exception from the fetch is swallowed, so this returns null instead of throwing.
            result = NewsService.getInstance(owner.activity).getNews(new NewsParamModel(owner.page, owner.pageKey));
        } catch (Exception e) {

        }
        return result;
    }

}
