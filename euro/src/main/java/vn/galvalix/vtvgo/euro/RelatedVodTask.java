/*
 * Loads the related-video list for PlayerDetailActivity and installs it in the activity's recycler
 * view, taking it either from the adapter cached on the App object or from the VODGetRelated
 * service. The activity's restoreData flag selects the cached path and is cleared on use, so only
 * one load reuses the cache. relatedPage is the paging counter shared by this task, the activity
 * and the cached adapter.
 */
package vn.galvalix.vtvgo.euro;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

import unnamed.RelatedAdapter;

import vn.galvalix.vtvgo.euro.http.VODGetRelated;
import vn.galvalix.vtvgo.euro.model.VODRelated.param.VODRelatedParam;
import vn.galvalix.vtvgo.euro.model.VODRelated.service.Result;

class RelatedVodTask extends AsyncTask<VODRelatedParam, String, List<Result>>
{
	final PlayerDetailActivity activity;
		private CircularProgressBar progressBar;

		public RelatedVodTask(PlayerDetailActivity activity,
				CircularProgressBar progressBar) {
            this.activity = activity;
			this.progressBar = progressBar;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.loadingText.setText("");
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
                // relatedPage is reset only when a progress bar was supplied; without one the
                // counter carries on from its previous value.
                activity.relatedPage = 1;
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		protected List<Result> doInBackground(VODRelatedParam... params){
			
			List<Result> result = null;
			try {
				if (activity.restoreData){
					App app = (App) activity.activityContext.getApplication();
					activity.restoreData = false;
					result = app.relatedAdapter.getItems();
					// The ++ in onPostExecute gives back the cached adapter's next page.
					activity.relatedPage = app.relatedAdapter.getPosition() - 1;
				}
				else {
					// Only params[0] is read; if the service throws, result stays null and
					// onPostExecute logs it as a connection failure.
					result = VODGetRelated.getInstance(activity.activityContext).getRelated(params[0]).getResult();
				}

			} catch (Exception e) {
			}

			return result;
		}

		@Override
		protected void onPostExecute(List<Result> table) {
			super.onPostExecute(table);
			App app = (App) activity.activityContext.getApplication();
			// A null or empty list keeps the old adapter in the view, but the spinner and refresh
			// indicator are still stopped below.
			if (table != null && table.size() > 0) {
				activity.adapter = new RelatedAdapter(activity.activityContext, table, activity);
                activity.adapter.setCustomLoadMoreView(activity.headerView);
				activity.recyclerView.setAdapter(activity.adapter);
				activity.recyclerView.enableLoadmore();
                activity.adapter.notifyDataSetChanged();
                // The page starts at 1 in onPreExecute, so after the first successful load the
                // adapter is told page 2; after a restore, the page after the cached ones.
                activity.relatedPage++;
                activity.adapter.setPosition(activity.relatedPage);
				app.relatedAdapter = activity.adapter;
			} else {
				Log.e("VTVGO", "cant_connect_sv");
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			activity.recyclerView.setRefreshing(false);
			System.gc();
			Runtime.getRuntime().gc();
			return;
		}

}
