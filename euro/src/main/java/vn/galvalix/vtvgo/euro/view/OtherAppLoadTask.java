package vn.galvalix.vtvgo.euro.view;

import android.os.AsyncTask;
import android.util.Log;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

import unnamed.AppListAdapter;

import vn.galvalix.vtvgo.euro.http.OtherAppService;
import vn.galvalix.vtvgo.euro.model.otherapp.services.OtherAppModelService;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;

/**
 * Loads the other-apps list off the main thread. On success it installs a fresh layout manager and
 * adapter each time.
 */
class OtherAppLoadTask extends AsyncTask<Void, Void, OtherAppModelService> {
    final VodMainFragment fragment;
    CircularProgressBar progressBar;

    public OtherAppLoadTask(VodMainFragment vodMainFragment, CircularProgressBar circularProgressBar) {
        this.fragment = vodMainFragment;
        this.progressBar = circularProgressBar;
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        super.onPreExecute();
        // A null bar means the list stays visible; only a load given a bar hides the list first.
        if (this.progressBar != null) {
            // 4 is View.INVISIBLE, so the list keeps its layout space while hidden. 0 is
            // View.VISIBLE.
            this.fragment.recyclerView.setVisibility(4);
            this.progressBar.setVisibility(0);
        }
    }

    @Override // android.os.AsyncTask
    protected OtherAppModelService doInBackground(Void... voidArr) {
        // Any failure becomes null, which onPostExecute only logs.
        try {
            return OtherAppService.getInstance(this.fragment.activity).getOtherApps();
        } catch (Exception e) {
            return null;
        }
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(OtherAppModelService otherAppModelService) {
        super.onPostExecute(otherAppModelService);
        // On null the list keeps its rows; the spinners still stop and the list shows again.
        if (otherAppModelService != null) {
            List<vn.galvalix.vtvgo.euro.model.otherapp.services.Result> result = otherAppModelService.getResult();
            LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller = new LinearLayoutManagerWithSmoothScroller(this.fragment.activity.getApplicationContext());
            linearLayoutManagerWithSmoothScroller.setOrientation(1);
            this.fragment.recyclerView.setLayoutManager(linearLayoutManagerWithSmoothScroller);
            AppListAdapter appListAdapter = new AppListAdapter(this.fragment.activity, result);
            this.fragment.recyclerView.setAdapter(appListAdapter);
            cancel(true);
            this.fragment.recyclerView.setRefreshing(false);
            if (this.progressBar != null) {
                // 8 is View.GONE, so the bar also frees its layout space.
                this.progressBar.setVisibility(8);
                this.fragment.recyclerView.setVisibility(0);
            }
            System.gc();
            Runtime.getRuntime().gc();
            return;
        }
        this.fragment.recyclerView.setRefreshing(false);
        if (this.progressBar != null) {
            this.progressBar.setVisibility(8);
            this.fragment.recyclerView.setVisibility(0);
        }
        Log.e("VTVGO", "cant_connect_sv");
    }
}
