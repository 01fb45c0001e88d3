/*
 * Shows one playlist's videos in a pull-to-refresh recycler list. onCreate reads the playlist id
 * and sets up the list, which starts a load on a single-thread executor. The task is built with
 * requestKey, and onAsyncTaskResult, registered on the EventBus in onResume, accepts only holders
 * carrying that id. It then rebuilds the adapter with an extra empty item in front and restarts
 * the AutoPlayThread. Selecting an item opens PlayerDetailActivity with the item as JSON, and the
 * lifecycle callbacks stop playback, unregister from the bus and interrupt the worker threads.
 */
package vn.galvalix.vtvgo.euro.view;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Subscribe;
import unnamed.ImageCache;
import unnamed.PlaylistDetailAdapter;
import unnamed.PlaylistItemListener;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.PlayerDetailActivity;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.SearchActivity;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionButton;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.VODPlaylistDetailModelService;
import vn.galvalix.vtvgo.euro.utils.AbstractResultTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.AutoPlayThread;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;
import vn.galvalix.vtvgo.euro.utils.ListHelper;
import vn.galvalix.vtvgo.euro.utils.LoadingHelper;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;

public class DetailGalleryActivity extends  AppCompatActivity implements PlaylistItemListener {

    UltimateRecyclerView recyclerView;
    LinearLayoutManagerWithSmoothScroller layoutManager;
    PlaylistDetailAdapter adapter;
    /**
     * Incremented after each load that returned items.
     */
    int pageNumber = 1;
    AutoPlayThread displayThread;
    CircularProgressBar progressBar ;
    Activity activity;
    int playlistId;
    /**
     * Hash of the class name, so every instance of this activity shares the same key.
     */
    private long requestKey;
    /**
     * Only the latest task is kept; loadData cancels the previous one before creating another.
     */
    private AbstractResultTask<VODPlaylistDetailModelService> loadTask;
    /**
     * Runs loadTask; loadData shuts it down and creates a new one on each call.
     */
    private ExecutorService executor;
    TaskThread loadMoreThread;
    private View headerView;
    private FloatingActionButton fab;
    private Toolbar toolbar;
    private AnalyticsTracker tracker;
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestKey = DetailGalleryActivity.class.getName().hashCode();
        tracker = new AnalyticsTracker(this, getString(R.string.detailgalery));
        setContentView(R.layout.activity_detail_gallery);
        activity = this;
        progressBar = (CircularProgressBar) findViewById(R.id.progress_bar);
        // getExtras returns null for an intent without extras, which fails here. A missing
        // playlist_id gives 0. The long is narrowed to int.
        playlistId = (int) this.getIntent().getExtras().getLong("playlist_id");

        // Also starts the first load through loadData(false).
        setupRecyclerView();
        // The load's result arrives later through the main thread's message queue, so this reset
        // cannot undo its increment.
        pageNumber = 1;

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new ReloadOnClickListener(this));
    }

    @Override
    public void onSelect(Result item) {

        ((App) getApplication()).liveMode = false;
        Gson g = new Gson();
        String json = g.toJson(item);
        Bundle extras = new Bundle();
        extras.putString("chanel_name", json);
        extras.putString("TYPE_VIDEO", "vod");
        extras.putString("vod_type", "vod");

        Intent intent = new Intent(this, PlayerDetailActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_trailer branch is empty, so whichever item was chosen, SearchActivity is
        // opened with key_type_search 1.
        int id = item.getItemId();
        if (id == R.id.action_trailer) {

        }
        
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("key_type_search", 1);
        startActivity(intent);
        
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.reportActivityStart();
        try {
            // onStop unregisters, so each onResume after a stop registers again; any exception
            // from register is ignored.
            EventBus.getInstance().register(this);
        }
        catch (Exception ex) {

        }

        // Only restarts an auto-play thread that already existed. The first one is started by
        // onAsyncTaskResult once items arrive, and onStop keeps the field so a return restarts it.
        if (displayThread != null) {
            restartDisplayThread();
        }
    }

    @Subscribe
    public void onAsyncTaskResult(ValueHolder<VODPlaylistDetailModelService> holder) {
        // The EventBus calls this for every posted ValueHolder; the id check drops results that
        // were not requested with requestKey.
        if (holder != null && holder.getRequestId() == requestKey) {
            VODPlaylistDetailModelService result = holder.getItem();
            // A null model, a null list or an empty list is only logged; the progress bar and
            // refresh indicator are still cleared below.
            if (result == null || result.getResult() == null || result.getResult().size() <= 0) {
                Log.e("VTVGO", "cant_connect_sv");
            }
            else {
                List<Result> data = result.getResult();
                if (data != null && data.size() > 0) {
                    // The first item's playlist name becomes the toolbar title when it is not
                    // null.
                    String title = data.get(0).getPlaylistName();
                    if (title != null) {
                        toolbar.setTitle(title);
                    }
                    if (adapter != null) {
                        adapter.refreshItems();
                    }

                    // One empty Result is placed at index 0, so real items start at adapter
                    // position 1; three results give an adapter of four items.
                    ListHelper helper = new ListHelper();
                    List<Result> dataFilter = helper.prependAll(data,
                                                                new Result());
                    // Each result replaces the adapter instead of appending to it, after the old
                    // adapter's refreshItems has been called.
                    adapter = new PlaylistDetailAdapter(dataFilter, this, this, tracker);
                    recyclerView.setAdapter(adapter);

                    adapter.setCustomLoadMoreView(headerView);
                    recyclerView.enableLoadmore();

                    adapter.notifyDataSetChanged();
                    // Bumped after every load that produced items.
                    pageNumber++;
                    restartDisplayThread();
                }
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);                
            }

            recyclerView.setRefreshing(false);
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    /**
     * Cancels any earlier task and shuts down the old executor, then starts a new task, with
     * delayFirst passed through, on a fresh single-thread executor.
     */
    void loadData(boolean delayFirst) {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            System.gc();
            Runtime.getRuntime().gc();
        }

        loadTask = new VodPlaylistDetailTask(this, requestKey, delayFirst);

        // shutdownNow interrupts a still-running worker and leaves the executor shut down, so the
        // next check always creates a new one; the null case covers the first call.
        if (executor != null && !executor.isShutdown()) executor.shutdownNow();

        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        // A newly built task is PENDING, so this check always passes.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING)
            loadTask.executeOnExecutor(executor);
    }

    private void setupRecyclerView() {
        recyclerView = (UltimateRecyclerView) findViewById(R.id.chanel_lst);
        layoutManager = new LinearLayoutManagerWithSmoothScroller(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.enableLoadmore();
        recyclerView.setOnLoadMoreListener(new DetailLoadMoreListener(this));
        recyclerView.setDefaultOnRefreshListener(new DetailRefreshListener(this));
        // Inflated with no parent, so it has no layout params until the adapter places it.
        headerView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.detail_gallery_header, null);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        int width = dm.widthPixels;
        float d = activity.getResources().getDisplayMetrics().density;
        int m = Math.round(10 * d);
        // Left padding is half the width that remains after two 10dp margins, less 15 pixels. On a
        // 1080-pixel screen at density 3, m is 30, margin is (1080 - 60) / 2 = 510, then 495.
        int margin = (width - m * 2) / 2;
        margin = margin - 15;
        headerView.setPadding(margin, 0, 0, 0);

        loadData(false);
    }

    /**
     * Stops and interrupts the current auto-play thread, if any, then always starts a new one on
     * the list's layout manager.
     */
    public void restartDisplayThread() {
        if (displayThread != null) {
            displayThread.stopAutoPlay();
            displayThread.interrupt();
            displayThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }

        displayThread = new AutoPlayThread(activity, layoutManager);
        displayThread.start();

    }    

    @Override
    protected void onStop() {
        super.onStop();
        tracker.reportActivityStop();
        try {
            // Empties the shared image cache whenever the activity stops; the errors caught here are
            // printed and ignored.
            ImageCache.getInstance(activity).close();

            // The thread is stopped but the field is kept, so onResume will start a replacement.
            if (displayThread != null) {
                displayThread.stopAutoPlay();
                displayThread.interrupt();
            }
            EventBus.getInstance().unregister(this);
        }
        catch (Exception e) {            
            e.printStackTrace();
        }

        System.gc();
        Runtime.getRuntime().gc();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops on every pause, which comes before onStop.
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.stopPlayback();

            // The adapter's tracking thread is interrupted and dropped so it does not outlive the
            // activity.
            if (adapter.trackingThread != null) {
                adapter.trackingThread.interrupt();
                adapter.trackingThread = null;
            }
        }
        if (displayThread != null) {
            displayThread.interrupt();
            displayThread = null;
        }

        if (loadMoreThread != null) {
            loadMoreThread.interrupt();
            loadMoreThread = null;
        }
        // shutdownNow interrupts the executor's worker if a load is still running.
        if (executor != null) {
            executor.shutdownNow();
        }

        try {
            // Any exception while releasing the container's views is ignored.
            LoadingHelper.releaseViews(findViewById(R.id.container));
        }
        catch (Exception e) {
        }
    }

}
