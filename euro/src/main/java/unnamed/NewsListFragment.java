/*
 * Shows one page of news, chosen by the KEY_PAGE argument, in a pull-to-refresh list that fetches
 * further pages as the user scrolls. A full load runs as a NewsLoadTask on a single-thread
 * executor, and its result returns through the event bus to onAsyncTaskResult, which builds a
 * fresh NewsAdapter. Load-more runs on a TaskThread, and its runnables post back to the main
 * thread to append items or to restore the scroll position. Both paths share the page field: a
 * full load resets it to 1, and each non-empty result advances it. The fragment must be attached
 * and created with arguments before its view is built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.PlayerDetailActivity;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.news.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.AutoPlayThread;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;
import vn.galvalix.vtvgo.euro.utils.ListHelper;
import vn.galvalix.vtvgo.euro.utils.LoadingHelper;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;

public class NewsListFragment extends Fragment implements NewsClickListener {

    UltimateRecyclerView recyclerView;

    LinearLayoutManagerWithSmoothScroller layoutManager;
    android.support.v7.app.AppCompatActivity activity;
    NewsAdapter adapter;
    /**
     * Read from the KEY_PAGE argument and sent with every news request.
     */
    String pageKey;
    /**
     * Hash of pageKey, given to NewsLoadTask as its id and compared with the request id of each
     * bus result.
     */
    private long pageKeyHash;
    /**
     * Next page to request. For example, a full load sets it to 1 and leaves it at 2, then each
     * appended load-more batch adds one.
     */
    int page = 1;

    private View rootView;
    private View headerView;

    private ExecutorService executor;
    private AbstractListTask<Result> loadTask;
    AutoPlayThread refreshThread;
    /**
     * Replaced, and the old thread interrupted, by NewsLoadMoreListener on each load-more call.
     */
    TaskThread loadMoreThread;
    private AnalyticsTracker tracker;
    /**
     * Checked and set on each click, then cleared before onNewsClick returns.
     */
    private boolean navigating;

    // lets the refresh listener start a load
    static void requestLoad(NewsListFragment fragment, boolean delay) {
        fragment.loadNews(delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must not be null. A missing key yields the default value.
        pageKey = getArguments().getString("KEY_PAGE", "");
        pageKeyHash = pageKey.hashCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The tracker is built here because activity is set in onAttach, which runs first.
        // onResume and onStop use it.
        tracker = new AnalyticsTracker(activity, getString(R.string.news) + ":" + pageKey.toUpperCase());
        // Releases the views of the previous rootView before it is replaced. On the first call
        // rootView is still null.
        LoadingHelper.releaseViews(rootView);
        rootView = inflater.inflate(R.layout.news_fragment_ultimate, container, false);
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registration here pairs with unregister in onStop, so bus results reach
            // onAsyncTaskResult only between those two callbacks.
            EventBus.getInstance().register(this);
        } catch (Exception e){

        }

    }

    @Subscribe
    public void onAsyncTaskResult(ValueHolder<Result> receivedItems) {
        // Results from other fragments on the bus are ignored unless their request id equals this
        // page's key hash.
        if (receivedItems != null && receivedItems.getRequestId() == pageKeyHash) {
            final List<Result> news = receivedItems.getItems();
            if (news != null && news.size() > 0) {
                if (adapter != null) {
                    adapter.reloadItems();
                }
                ListHelper<Result> listHelper = new ListHelper<>();
                // The list given to the new adapter comes from prependAll with the fetched news
                // and one new, empty Result.
                List<Result> tempList = listHelper.prependAll(news, new Result());
                adapter = new NewsAdapter(activity, tempList, this, tracker);
                adapter.setCustomLoadMoreView(headerView);
                recyclerView.setAdapter(adapter);
                // Turns load-more back on after NewsErrorRunnable or NewsNoResultRunnable has
                // disabled it.
                recyclerView.enableLoadmore();
                adapter.notifyDataSetChanged();
                // A full load arrives with page at 1, set by showProgress, so this leaves page at
                // 2 for the first load-more.
                page++;
            } else {
                Log.e("STREAMAPP", "cant_connect_sv");
            }
            // The refresh spinner is stopped whether or not any news arrived.
            recyclerView.setRefreshing(false);
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    private void loadNews(boolean delay) {
        Log.e("EEE", pageKey + "");
        // Only the newest full load is kept. An earlier task is cancelled with interruption first.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        loadTask = new NewsLoadTask(this, pageKeyHash, delay);
        // shutdownNow interrupts any work still running on the old executor. A shut-down executor
        // stays shut down, so the next check then always builds a new one.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        // A newly built task is still PENDING, so it is always executed here.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask.executeOnExecutor(executor);
        }
    }

    private void initViews(View view) {
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.recycler_view);

        layoutManager = new LinearLayoutManagerWithSmoothScroller(activity.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.enableLoadmore();

        // Load-more and swipe-refresh both go through listener objects that hold this fragment and
        // read its fields directly.
        recyclerView.setOnLoadMoreListener(new NewsLoadMoreListener(this));

        recyclerView.setDefaultOnRefreshListener(new NewsRefreshListener(this));

        LayoutInflater headerInflater = LayoutInflater.from(activity.getApplicationContext());
        headerView = headerInflater.inflate(R.layout.news_item_header, null);

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Worked example: at density 2 the margin is 20 px, so on a 1080 px wide screen the
        // header's left padding is (1080 - 40) / 2 - 15 = 505.
        float dp = 10 * activity.getResources().getDisplayMetrics().density;
        int pixels = Math.round(dp);
        int width = (metrics.widthPixels - pixels * 2) / 2 - 15;
        headerView.setPadding(width, 0, 0, 0);
    }

    public void reloadNews() {
        // Both branches reload from page 1. When rows already exist, the adapter's reloadItems
        // runs first.
        if (adapter == null || adapter.getItemCount() < 1) {
            loadNews(false);
        } else {
            adapter.reloadItems();
            loadNews(false);
        }
    }

    public void startRefreshThread() {
        // Auto-play is stopped and interrupted on the old thread before a new one is started, so
        // only one runs at a time.
        if (refreshThread != null) {
            refreshThread.stopAutoPlay();
            refreshThread.interrupt();
            refreshThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        refreshThread = new AutoPlayThread(activity, layoutManager);
        refreshThread.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set here and used throughout the fragment.
        if (context instanceof android.support.v7.app.AppCompatActivity) {
            activity = (android.support.v7.app.AppCompatActivity) context;
        } else {
            activity = (android.support.v7.app.AppCompatActivity) getActivity();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        tracker.reportActivityStart();
        if (refreshThread != null) {
            // Restarts auto-play only if a thread existed before.
            startRefreshThread();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart and onResume: it ends tracking, closes the image cache, stops auto-play
        // and leaves the event bus.
        tracker.reportActivityStop();
        try {
            ImageCache.getInstance(activity).close();
        if(refreshThread != null) {
            refreshThread.stopAutoPlay();
            refreshThread.interrupt();
        }
        EventBus.getInstance().unregister(this);
        } catch (Exception e){

        }
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses.
        if (adapter != null)
            adapter.stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null)
            adapter.stopPlayback();
        // The adapter's tracking thread is interrupted and dropped, and the executor is shut down,
        // interrupting a full load that is still running.
        if (adapter != null && adapter.trackingThread != null) {
            adapter.trackingThread.interrupt();
            adapter.trackingThread = null;
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        try {
            // rootView is null if no view was ever created. The resulting exception is caught
            // here.
            LoadingHelper.releaseViews(rootView.findViewById(R.id.box_loading));
        } catch (Exception e){

        }
    }

    @Override
    public void onNewsClick(Result data) {
        if (!navigating) {
            navigating = true;

            Intent intentPlayer = new Intent(activity, PlayerDetailActivity.class);
            ((App) activity.getApplication()).liveMode = false;
            // The clicked Result is passed to the player as Gson JSON under chanel_name, with the
            // type keys beside it.
            String json = new Gson().toJson(data);
            Bundle bundle = new Bundle();
            bundle.putString("chanel_name", json);
            bundle.putString("vod_type", "news");
            bundle.putString("TYPE_VIDEO", "vod");
            intentPlayer.putExtras(bundle);
            activity.startActivity(intentPlayer);
            navigating = false;
        }
    }

    public void scrollToTop() {
        // Scrolls smoothly at once, then jumps to position 0 one second later.
        recyclerView.mRecyclerView.smoothScrollToPosition(0);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new NewsScrollToTopRunnable(this), 1000);
    }
}
