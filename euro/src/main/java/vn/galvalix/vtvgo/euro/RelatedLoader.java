package vn.galvalix.vtvgo.euro;

import android.os.Handler;
import android.os.SystemClock;

import vn.galvalix.vtvgo.euro.http.VODGetRelated;
import vn.galvalix.vtvgo.euro.model.VODRelated.param.VODRelatedParam;
import vn.galvalix.vtvgo.euro.model.VODRelated.service.VODGetRelatedModelService;

/**
 * Fetches one page of related videos on a background thread and passes the outcome to a runnable.
 * Results go to RelatedResultUpdater through the handler; a null or empty response goes to
 * RelatedEmptyUpdater on the UI thread; any exception goes to RelatedErrorUpdater.
 */
class RelatedLoader implements Runnable {
    final PlayerDetailActivity activity;
    final Handler handler;
    /**
     * Only used by the empty and error updaters as a scroll position, not as the page requested.
     */
    final int pageIndex;

    RelatedLoader(PlayerDetailActivity activity, Handler handler, int pageIndex) {
        this.activity = activity;
        this.handler = handler;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        try {
            // Blocks this worker thread for one second before reading the page number and sending
            // the request.
            SystemClock.sleep(1000);
            App application = (App) activity.activityContext.getApplication();
            // The page requested comes from the shared adapter's position, which
            // RelatedResultUpdater advances after each successful page.
            activity.relatedPage = application.relatedAdapter.getPosition();

            VODGetRelatedModelService response = VODGetRelated
            				                .getInstance(activity.activityContext)
            				                .getRelated(
            				                		new VODRelatedParam(
            				                				activity.relatedPage,
            				                                activity.vodId,
            				                                activity.vodType));

            // Results are posted with a 100 ms delay; a response that is null, has a null result
            // list or has an empty one counts as empty.
            if (response != null && response.getResult() != null && response.getResult().size() > 0)
                handler.postDelayed(new RelatedResultUpdater(this, application, response), 100);
            else
            	activity.activityContext.runOnUiThread(new RelatedEmptyUpdater(this));

        } catch (Exception iex) {

            // Any exception, including one from a null relatedAdapter on the App, ends in the
            // error updater.
            activity.activityContext.runOnUiThread(new RelatedErrorUpdater(this));
        }
    }
}
