/*
 * Shows a channel's gallery as a paged list, with the channel id taken from the hosting activity's
 * intent. The first page comes from GalleryLoadTask, created with loadId and run on a
 * single-thread executor. The fragment takes ValueHolder events carrying that id from the event
 * bus in onAsyncTaskResult, builds a new adapter and enables load-more. Later pages go through
 * GalleryLoadMoreListener, GalleryFetchRunnable and the apply, empty and error runnables, all
 * sharing the page field. showProgress resets page to 1 and each successful page adds one. The bus
 * is joined in onStart and left in onStop, and the worker threads and executor are stopped in
 * onDestroy.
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
import vn.galvalix.vtvgo.euro.model.gallery.services.GalleryModelService;
import vn.galvalix.vtvgo.euro.model.gallery.services.Result;
import vn.galvalix.vtvgo.euro.model.gallery.services.Vod;
import vn.galvalix.vtvgo.euro.utils.AbstractResultTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.AutoPlayThread;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;
import vn.galvalix.vtvgo.euro.utils.ListHelper;
import vn.galvalix.vtvgo.euro.utils.LoadingHelper;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;

public class GalleryFragment extends Fragment implements VodSelectionCallback {
    private View rootView;
    private View footerView;
    /**
     * Set in onAttach only when the context is an AppCompatActivity; most methods here dereference
     * it without a check.
     */
    android.support.v7.app.AppCompatActivity activity;

    /**
     * Read from a long extra and cast to int, so values beyond the int range wrap.
     */
    int chanelId;
    private long loadId;
    UltimateRecyclerView recyclerView;
    LinearLayoutManagerWithSmoothScroller layoutManager;
    GalleryAdapter adapter;
    private AbstractResultTask<GalleryModelService> loadTask;
    private ExecutorService executor;

    private AnalyticsTracker tracker;

    /**
     * Next page to request: 1 for the first load, then raised after each page that is added.
     */
    int page = 1;

    /**
     * Set and cleared within one onVodSelected call, so it only blocks re-entry during that call.
     */
    private boolean isOpeningVod;

    /**
     * Replaced by GalleryLoadMoreListener on each load-more and interrupted in onDestroy.
     */
    TaskThread loadMoreThread;
    AutoPlayThread scrollThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker = new AnalyticsTracker(this.activity, getString(R.string.all_playlists));
        // Releases the views of any earlier root before a new one is inflated when the view is
        // recreated.
        LoadingHelper.releaseViews(rootView);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        Intent intent = activity.getIntent();
        // getExtras is null when the intent has no extras, and the next line then throws.
        Bundle bundle = intent.getExtras();

        chanelId = ((int) bundle.getLong("chanel_id"));

        // Fixed id that ties event-bus results to loads started by this fragment; events with
        // another request id are ignored.
        loadId = "playlist_id".hashCode();

        setupRecyclerView(rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from registering is swallowed, and then no load results reach
            // onAsyncTaskResult.
            EventBus.getInstance().register(this);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onAsyncTaskResult(ValueHolder<GalleryModelService> event) {
        // Events with another request id are ignored, and so is a null event.
        if (event != null && event.getRequestId() == loadId) {
            List<Result> result = null;
            if (event.getItem() != null) {
                result = event.getItem().getResult();
            }
            if (result != null) {
                if (adapter != null) {
                    // The old adapter is reloaded before it is replaced by a new one.
                    adapter.reload();
                }
                ListHelper<Result> contentListHelper = new ListHelper<>();
                result = contentListHelper.removeInvalid(result);
                // Invalid entries are removed first, then a new empty Result is added through
                // prependAll, before the adapter is built.
                result = contentListHelper.prependAll(result, new Result());
                adapter = new GalleryAdapter(result, activity, this, tracker);
                adapter.setCustomLoadMoreView(footerView);
                recyclerView.setAdapter(adapter);
                recyclerView.enableLoadmore();
                adapter.notifyDataSetChanged();
                // After the first load, page goes from 1 to 2, so the first load-more asks for
                // page 2.
                page++;
            } else {
                Log.e("VTVGO", "cant_connect_sv");
            }
            // The spinner stops on both success and failure.
            recyclerView.setRefreshing(false);
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    void reloadGallery(boolean withDelay) {
        // An earlier first-page load is cancelled before a new one is built.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        loadTask = new GalleryLoadTask(this, loadId, withDelay);
        // A running executor is shut down and replaced, which interrupts any earlier task's
        // thread. For example, the first call finds a null executor and creates one; a later call
        // shuts the old one down, sees isShutdown, and creates a new one.
        if (executor != null && !executor.isShutdown())
            executor.shutdownNow();
        if (executor == null || executor.isShutdown())
            executor = Executors.newSingleThreadExecutor();
        // A task fresh from its constructor is PENDING, so this check passes and the task starts.
        if (loadTask.getStatus() != AsyncTask.Status.RUNNING)
            loadTask.executeOnExecutor(executor);
    }

    private void setupRecyclerView(View rootView) {
        recyclerView = (UltimateRecyclerView) rootView.findViewById(R.id.home_recycler_view);
        layoutManager = new LinearLayoutManagerWithSmoothScroller(activity.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.enableLoadmore();
        recyclerView.setOnLoadMoreListener(new GalleryLoadMoreListener(this));
        recyclerView.setDefaultOnRefreshListener(new GalleryRefreshListener(this));
        footerView = LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout.custom_bottom_progressbar, null);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float margin = 10 * activity.getResources().getDisplayMetrics().density;
        int width = displayMetrics.widthPixels - Math.round(margin) * 2;
        // Example: at density 2 the margin is 20 px; on a 1080 px wide screen, 1080 − 40 = 1040,
        // then 1040 / 2 − 15 = 505 px of left padding.
        width = (width / 2) - 15;
        footerView.setPadding(width, 0, 0, 0);

        // The first load waits one second in GalleryLoadTask before its request.
        reloadGallery(true);
    }

    /**
     * Stops and drops the current AutoPlayThread before a new one is started on the same layout
     * manager.
     */
    public void restartScrollThread() {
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof android.support.v7.app.AppCompatActivity) {
            activity = (android.support.v7.app.AppCompatActivity) context;
        }
    }


    @Override
    public void onVodSelected(Vod vod) {
        if (!isOpeningVod) {
            isOpeningVod = true;
            ((App) activity.getApplication()).liveMode = false;
            Gson gson = new Gson();
            String strVod = gson.toJson(vod);
            Bundle bundle = new Bundle();
            // The VOD goes to the player as JSON under the "chanel_name" key.
            bundle.putString("chanel_name", strVod);
            bundle.putString("vod_type", "vod");
            bundle.putString("TYPE_VIDEO", "vod");
            Intent intent = new Intent(activity, PlayerDetailActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            isOpeningVod = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.reportActivityStart();

        // The auto-play thread is restarted only if one existed before; this method never starts
        // the first one.
        if (scrollThread != null) {
            restartScrollThread();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        tracker.reportActivityStop();

        try {
            // The cache clearing, thread stop and unregister share one try, so a failure in one
            // skips the steps after it.
            ImageCache.getInstance(activity).close();

            if (scrollThread != null) {
                scrollThread.stopAutoPlay();
                scrollThread.interrupt();
            }
            EventBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These collection requests run even when a step in the try block failed.
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment pauses, and is started again only by the adapter.
        if (adapter != null)
            adapter.stopPlayback();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.stopPlayback();
            // The adapter's tracking thread is stopped too, so it cannot outlive the fragment.
            if (adapter.trackingThread != null) {
                adapter.trackingThread.interrupt();
                adapter.trackingThread = null;
            }
        }
        // The interrupted threads are not restarted here; a new view goes through
        // setupRecyclerView again.
        if (scrollThread != null) {
            scrollThread.interrupt();
            scrollThread = null;
        }
        if (loadMoreThread != null) {
            loadMoreThread.interrupt();
            loadMoreThread = null;
        }
        // shutdownNow also interrupts a first-page load that is still running.
        if (executor != null) {
            executor.shutdownNow();
        }
        // Failures here, including a null root view, are swallowed.
        try {
            LoadingHelper.releaseViews(rootView.findViewById(R.id.home_loading_view));
        } catch (Exception ignored) {
        }
    }

    /**
     * Scrolls smoothly to the top, then jumps to position 0 one second later, so the list ends at
     * the top even if the smooth scroll has not arrived by then.
     */
    public void scrollToTop() {
        recyclerView.mRecyclerView.smoothScrollToPosition(0);
        new Handler(Looper.getMainLooper()).postDelayed(new GalleryScrollToTopRunnable(this), 1000);
    }
}
