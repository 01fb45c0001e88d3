/*
 * A fragment that shows a vertical list of library videos with pull-to-refresh, load-more and an
 * auto-scrolling thread. initViews wires the recycler view and its listeners, then calls loadData,
 * which runs a VodLoadTask on a single-thread executor. Results come back through the EventBus to
 * onAsyncTaskResult. That method builds a new adapter, advances page and restarts auto-scroll. The
 * lifecycle methods join the bus in onStart, leave it in onDestroy, and stop playback, the scroll
 * thread and the executor along the way.
 */
package vn.galvalix.vtvgo.euro.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ChannelVodAdapter;
import unnamed.ImageCache;
import unnamed.Subscribe;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.AutoPlayThread;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;
import vn.galvalix.vtvgo.euro.utils.ListHelper;
import vn.galvalix.vtvgo.euro.utils.LoadingHelper;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;

/**
 * Video library list; results arrive on the EventBus and are matched to this fragment by
 * requestId.
 */
public class VideoLibraryFragment extends Fragment {
    AppCompatActivity activity;
    UltimateRecyclerView recyclerView;
    ChannelVodAdapter adapter;
    private ExecutorService executor;



    private View rootView;
    private View headerView;
    /**
     * Tag for results of this fragment's load task; onAsyncTaskResult ignores holders carrying any
     * other request id.
     */
    private final long requestId = "Kho video".hashCode();
    /**
     * Shared instance handed out by getInstance, which creates it on first call and returns the
     * same object afterwards.
     */
    public static VideoLibraryFragment instance = null;
    /**
     * Starts at 1 and goes up by one after each non-empty result delivered to onAsyncTaskResult.
     */
    int page = 1;
    private AbstractListTask<Result> loadTask;
    LinearLayoutManagerWithSmoothScroller layoutManager ;
    AutoPlayThread scrollThread;
    private AnalyticsTracker tracker;
    TaskThread loadMoreThread;
    boolean isLoading;


    public static VideoLibraryFragment getInstance() {

        if (instance == null) {
            instance = new VideoLibraryFragment();
        }

        return instance;
    }
    public VideoLibraryFragment() {

    }


    /**
     * The tracker is built from the activity field, which onAttach sets before the view is
     * created. The previous rootView is released before a new one is inflated, because the
     * fragment keeps rootView across view recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        tracker = new AnalyticsTracker(activity, getString(R.string.tag_tracker_kho_video));
        LoadingHelper.releaseViews(rootView);
        rootView = inflater.inflate(R.layout.vod_fragment,
                container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Registering here lets onAsyncTaskResult receive load results; any exception from the bus is
     * swallowed.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getInstance().register(this);
        } catch (Exception ex) {

        }

    }

    /**
     * Only holders whose request id matches this fragment's are handled. A non-empty list is
     * passed with one new empty Result through ListHelper.prependAll before a fresh adapter is
     * created. An empty or null list only logs. In both cases the refresh indicator is turned off.
     */
    @Subscribe
    public void onAsyncTaskResult(ValueHolder<Result> result) {
        if (result != null && result.getRequestId() == requestId) {
            List<Result> items = result.getItems();
            if (items != null && items.size() > 0) {
                items = new ListHelper<Result>().prependAll(items, new Result());
                adapter = new ChannelVodAdapter(activity, items, new VodClickListener(this), tracker);

                adapter.setCustomLoadMoreView(headerView);
                recyclerView.setAdapter(adapter);
                recyclerView.enableLoadmore();
                adapter.notifyDataSetChanged();

                page++;
                startAutoScroll();
            } else {
                Log.e("VTVGO", "cant_connect_sv");
            }
            recyclerView.setRefreshing(false);
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    /**
     * At most one task object is kept: the previous one is cancelled with interruption before the
     * replacement is created. delayFirst is passed unchanged to VodLoadTask.
     */
    void loadData(boolean delayFirst) {

        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        loadTask = new VodLoadTask(this, requestId, delayFirst);

        // A live executor is shut down with shutdownNow, which interrupts a load that may still be
        // running on it.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }

        // After the step above the executor is either null or shut down, so this branch always
        // creates a fresh single-thread executor.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        // The task was created just above and has not started, so it is always submitted here.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask.executeOnExecutor(executor);
        }

    }


    /**
     * The layout manager is set before loadData runs, because startAutoScroll later hands that
     * same manager to AutoPlayThread.
     */
    protected void initViews(View v) {
        recyclerView = (UltimateRecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(new VodScrollListener(this));
        layoutManager = new LinearLayoutManagerWithSmoothScroller(activity.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.enableLoadmore();
        recyclerView.setOnLoadMoreListener(new VideoLibraryLoadMoreListener(this));
        recyclerView.setDefaultOnRefreshListener(new VideoLibraryRefreshListener(this));
        recyclerView.addOnScrollListener(new ScrollStateListener(this));
        recyclerView.addOnItemTouchListener(new ParentScrollTouchListener(this));
        headerView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.mini_live_layout, null);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float margin = 10 * activity.getResources().getDisplayMetrics().density;
        int orderMargin = Math.round(margin);
        // Left padding is half the screen width minus a 10dp margin on each side, minus 15px. For
        // example, widthPixels 1080 at density 3 gives orderMargin 30 and (1080 - 60) / 2 - 15 =
        // 495.
        int width = (metrics.widthPixels - 2 * orderMargin) / 2 - 15;
        headerView.setPadding(width, 0, 0, 0);
        loadData(false);
    }

    /**
     * Any previous thread is stopped and interrupted before a new one starts, so this method
     * leaves a single auto-scroll thread tied to the current layoutManager.
     */
    private void startAutoScroll() {
        if (scrollThread != null) {
            scrollThread.stopAutoPlay();
            scrollThread.interrupt();
            scrollThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }

        scrollThread = new AutoPlayThread(activity, layoutManager);
        scrollThread.start();

    }

    /**
     * If the context is not an AppCompatActivity, the host from getActivity() is cast instead.
     */
    @Override
    public void onAttach(Context context) {
        Log.e("onAttach", "");
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        } else {

            this.activity = (AppCompatActivity) getActivity();
        }

    }

    /**
     * A thread exists only after a non-empty result has arrived, so auto-scroll restarts here only
     * once data has been shown. onStop stops the thread but keeps the reference for this check.
     */
    @Override
    public void onResume() {
        super.onResume();
        tracker.reportActivityStart();
        if (scrollThread != null) {
            startAutoScroll();
        }
    }


    /**
     * Closes the shared ImageCache and halts auto-scroll. Exceptions are printed and do not stop
     * the calls to the garbage collector.
     */
    @Override
    public void onStop() {
        super.onStop();
        tracker.reportActivityStop();
        try {
            ImageCache.getInstance(activity).close();
            if (scrollThread != null) {
                scrollThread.stopAutoPlay();
                scrollThread.interrupt();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }

    /**
     * Also interrupts the adapter's tracking thread and clears the reference. The load executor is
     * shut down before the bus registration from onStart is undone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.stopPlayback();
            if (adapter.trackingThread != null) {
                adapter.trackingThread.interrupt();
                adapter.trackingThread = null;
            }
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        try {
            View loading = rootView.findViewById(R.id.border_background);
            LoadingHelper.releaseViews(loading);
        } catch (Exception ignoreEx) {

        }


        try {
            EventBus.getInstance().unregister(this);
        } catch (Exception ignorEx) {

        }
    }
}
