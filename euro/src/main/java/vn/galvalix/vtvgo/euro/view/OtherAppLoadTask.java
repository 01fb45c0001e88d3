/*
 * Fetches the list of other apps from OtherAppService on a background thread and shows it in the
 * VOD main fragment's list. On success it sets a fresh vertical layout manager and an
 * AppListAdapter. With a non-null progress bar, the list is hidden and the bar shown while
 * loading, then the two are swapped back. With a null bar, as on the swipe-to-refresh path,
 * visibility is left alone and only the refresh spinner is stopped.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

import unnamed.AppListAdapter;

import vn.galvalix.vtvgo.euro.http.OtherAppService;
import vn.galvalix.vtvgo.euro.model.otherapp.services.OtherAppModelService;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;

class OtherAppLoadTask extends AsyncTask<Void, Void, OtherAppModelService> {
    final VodMainFragment fragment;
    /**
     * May be null; every use below checks for that.
     */
    CircularProgressBar progressBar;

    public OtherAppLoadTask(VodMainFragment vodMainFragment, CircularProgressBar circularProgressBar) {
        this.fragment = vodMainFragment;
        this.progressBar = circularProgressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.progressBar != null) {
            // INVISIBLE rather than GONE, so the list keeps its layout space while hidden.
            this.fragment.recyclerView.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected OtherAppModelService doInBackground(Void... voidArr) {
        try {
            // Runs off the UI thread; any exception is turned into a null result.
            return OtherAppService.getInstance(this.fragment.activity).getOtherApps();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OtherAppModelService otherAppModelService) {
        super.onPostExecute(otherAppModelService);
        // On null the list keeps its rows; the spinners still stop and the list shows again.
        if (otherAppModelService != null) {
            List<vn.galvalix.vtvgo.euro.model.otherapp.services.Result> result = otherAppModelService.getResult();
            LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller = new LinearLayoutManagerWithSmoothScroller(this.fragment.activity.getApplicationContext());
            linearLayoutManagerWithSmoothScroller.setOrientation(LinearLayoutManager.VERTICAL);
            // A new layout manager is set on every successful load before the adapter is replaced.
            this.fragment.recyclerView.setLayoutManager(linearLayoutManagerWithSmoothScroller);
            this.fragment.recyclerView.setAdapter(new AppListAdapter(this.fragment.activity, result));
            // The background work is already done by now, so this only marks the task as
            // cancelled.
            cancel(true);
            this.fragment.recyclerView.setRefreshing(false);
            if (this.progressBar != null) {
                // GONE rather than INVISIBLE, so the bar also frees its layout space.
                this.progressBar.setVisibility(View.GONE);
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
            }
            System.gc();
            Runtime.getRuntime().gc();
            return;
        }
        this.fragment.recyclerView.setRefreshing(false);
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        // Only the failure path logs.
        Log.e("VTVGO", "cant_connect_sv");
    }
}
