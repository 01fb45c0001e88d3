/*
 * Shows one channel's VOD list for one sort order, with banner, logo, pull-to-refresh and
 * load-more. onCreateView reads the sort order from the arguments and the channel from the
 * activity intent, then initViews sets up the list and calls startLoading, which runs a
 * ChannelDetailTask on a single-thread executor. The result comes back through EventBus to
 * onAsyncTaskResult, which ignores results carrying another request id. Lifecycle methods start
 * and stop the auto-play thread, adapter playback, analytics and bus registration.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.PlayerDetailActivity;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.Chanel;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.DetailChanelModelService;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.Result;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.Vod;
import vn.galvalix.vtvgo.euro.utils.AbstractResultTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.AutoPlayThread;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.utils.ListHelper;
import vn.galvalix.vtvgo.euro.utils.LoadingHelper;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;

public class ChannelDetailFragment extends Fragment implements VodSelectListener {

    /**
     * Next page to request: it starts at 1, showProgress resets it to 1, and each result with a
     * VOD list advances it.
     */
    int page;
    /**
     * Taken from the intent's long "chanel_id" extra and narrowed to int by a cast.
     */
    int channelId;
    int sortBy;
    /**
     * Null until the first result that has a VOD list; after that, each such result replaces it.
     */
    VodAdapter adapter;
    /**
     * Set in onAttach only when the context is an AppCompatActivity; the rest of the class uses it
     * without a null check.
     */
    android.support.v7.app.AppCompatActivity activity;
    UltimateRecyclerView recyclerView;
    /**
     * Auto-play thread; onResume restarts it only if one already exists.
     */
    AutoPlayThread refreshThread;
    /**
     * In this class it is only interrupted and cleared, in onDestroy.
     */
    TaskThread worker;
    LinearLayoutManagerWithSmoothScroller layoutManager;
    private AnalyticsTracker tracker;
    private View footerView;
    private long requestKey;
    private ImageView bannerView;

    private boolean isOpening;

    /**
     * Only the latest load task is kept; startLoading cancels the previous one first.
     */
    private AbstractResultTask<DetailChanelModelService> loadTask;
    private ExecutorService executor;
    private ImageView logoView;
    private View rootView;

    public ChannelDetailFragment() {
        this.page = 1;
    }

    public static ChannelDetailFragment newInstanceForSort(int sortBy) {
        Bundle args = new Bundle();
        args.putInt("sort_by", sortBy);
        ChannelDetailFragment fragment = new ChannelDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        // onCreateView can run again for the same instance, so the views of the previous root are
        // released before a new one is inflated; on the first call rootView is still null.
        LoadingHelper.releaseViews(rootView);
        rootView = layoutInflater.inflate(R.layout.vod_list, viewGroup, false);
        TextView chanelName = (TextView) this.rootView.findViewById(R.id.txt_name_chanel);
        bannerView = (ImageView) rootView.findViewById(R.id.banner);
        logoView = (ImageView) rootView.findViewById(R.id.root);
        // sortBy also indexes ChannelPagerAdapter.titles, so it must be a valid index there.
        sortBy = getArguments().getInt("sort_by");
        tracker = new AnalyticsTracker(activity, getString(R.string.vod_page)
                + ": " + ChannelPagerAdapter.titles[sortBy]);

        // The channel comes from the hosting activity's intent, not from the fragment arguments,
        // so every instance in the same activity shows the same channel.
        Bundle extras = this.activity.getIntent().getExtras();
        this.channelId = (int) extras.getLong("chanel_id");
        chanelName.setText(extras.getString("chanel_name"));
        // key used to match async results to this fragment's sort order
        this.requestKey = "sort_by".hashCode() + sortBy;

        // initViews ends by starting the first load, so channelId, sortBy and requestKey must
        // already be set here.
        this.initViews(this.rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Registers for task results on each start; onStop unregisters, and any exception from
            // the bus is ignored here.
            EventBus.getInstance().register(this);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onAsyncTaskResult(final ValueHolder<DetailChanelModelService> result) {
        // A null holder is dropped too, and a dropped result leaves the refresh spinner as it was.
        if (result == null || result.getRequestId() != this.requestKey) {
            return;
        }
        DetailChanelModelService model = result.getItem();
        if (model != null) {
            // The previous adapter, if any, gets refreshVods before a new adapter may replace it.
            if (this.adapter != null) {
                this.adapter.refreshVods();
            }
            Result responseResult = model.getResult();
            if (responseResult != null) {
                List<Vod> vods = responseResult.getVod();
                if (vods != null) {
                    List<Vod> mappedVods = new ListHelper().prependAll(vods, new Vod());
                    // A whole new adapter is built from this response alone, so the list holds the
                    // latest page's VODs plus what prependAll adds, not earlier pages.
                    this.adapter = new VodAdapter(mappedVods, this.activity, this, this.tracker);
                    this.adapter.setCustomLoadMoreView(this.footerView);
                    this.recyclerView.setAdapter(this.adapter);
                    this.recyclerView.enableLoadmore();
                    this.adapter.notifyDataSetChanged();
                    // page advances only when the response carried a VOD list, so a failed or
                    // empty response leaves the next request on the same page.
                    this.page++;
                }
                Chanel chanel = responseResult.getChanel();
                if (chanel != null) {
                    ImageLoader.load(chanel.getChannelBanner(), this.bannerView);
                    ImageLoader.load(chanel.getChannelLogo(), this.logoView);
                }
            }
        } else {
            // ChannelDetailTask returns a null model when the request threw, so a failed load is
            // only logged here.
            Log.e("VTVGO", "cant_connect_sv");
        }

        // Ends the refreshing state that ChannelDetailTask.showProgress turned on, for successful
        // and failed responses alike.
        this.recyclerView.setRefreshing(false);

        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * displayProgress becomes the task's showDelay, which makes the task sleep one second before
     * requesting.
     */
    final void startLoading(boolean displayProgress) {
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;

            System.gc();
            Runtime.getRuntime().gc();
        }
        this.loadTask = new ChannelDetailTask(this, this.requestKey, displayProgress);
        // A live executor is shut down with shutdownNow, which interrupts the old task's thread;
        // either way, the check below then always finds it null or shut down and creates a new
        // one.
        if (this.executor != null && !this.executor.isShutdown()) {
            this.executor.shutdownNow();
        }

        if (this.executor == null || this.executor.isShutdown()) {
            this.executor = Executors.newSingleThreadExecutor();
        }

        if (this.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            this.loadTask.executeOnExecutor(this.executor);
        }
    }

    private void initViews(View view) {
        this.recyclerView = (UltimateRecyclerView) view.findViewById(R.id.vod_list_view);

        // Vertical layout; the same manager is handed to AutoPlayThread in startRefreshThread.
        this.layoutManager = new LinearLayoutManagerWithSmoothScroller(this.activity.getApplicationContext());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.enableLoadmore();
        this.recyclerView.setOnLoadMoreListener(new ChannelDetailLoadMoreListener(this));
        this.recyclerView.setDefaultOnRefreshListener(new ChannelDetailRefreshListener(this));
        this.recyclerView.addOnScrollListener(new ChannelDetailScrollListener(this));
        this.footerView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.empty_footer_view, null);
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        // Ten density-independent pixels converted to pixels.
        float margin = 10.0f * this.activity.getResources().getDisplayMetrics().density;
        // Example: a width of 1080 at density 3 gives margin = 30, so (1080 - 60) / 2 - 15 = 495
        // left padding.
        int padding = (metrics.widthPixels - 2 * Math.round(margin)) / 2 - 15;
        this.footerView.setPadding(padding, 0, 0, 0);

        this.startLoading(true);
    }

    /**
     * Stops and interrupts any current auto-play thread before starting a new one, so at most one
     * started here is running.
     */
    public void startRefreshThread() {
        if (this.refreshThread != null) {
            this.refreshThread.stopAutoPlay();
            this.refreshThread.interrupt();
            this.refreshThread = null;

            System.gc();
            Runtime.getRuntime().gc();
        }
        this.refreshThread = new AutoPlayThread(this.activity, this.layoutManager);
        this.refreshThread.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof android.support.v7.app.AppCompatActivity) {
            this.activity = (android.support.v7.app.AppCompatActivity) context;
        }
    }

    @Override
    public void onVodSelected(Vod vod) {
        if (isOpening) {
            return;
        }
        isOpening = true;
        ((App) activity.getApplication()).liveMode = false;
        Gson gson = new Gson();
        String json = gson.toJson(vod);
        Bundle bundle = new Bundle();
        bundle.putString("chanel_name", json);
        bundle.putString("vod_type", "vod");
        bundle.putString("TYPE_VIDEO", "vod");
        Intent intent = new Intent(activity, PlayerDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        isOpening = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.reportActivityStart();
        // Restarts auto-play only if a thread existed.
        if (this.refreshThread != null) {
            startRefreshThread();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onResume reports the start again, so reports come in start/stop pairs.
        tracker.reportActivityStop();

        // All three steps share one try, so an exception in the cache close or the thread stop
        // skips unregistering from EventBus.
        try {
            // The shared image cache is emptied on every stop; images load again when next shown.
            ImageCache.getInstance(this.activity).close();
            if (this.refreshThread != null) {
                this.refreshThread.stopAutoPlay();
                this.refreshThread.interrupt();
            }
            EventBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops preview playback whenever the fragment leaves the foreground; null before the
        // first result arrives.
        if (this.adapter != null) {
            this.adapter.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down everything this fragment started: adapter playback and its tracking thread,
        // the auto-play thread, the worker and the executor. The progress indicator's views are
        // released last, and any exception there is ignored, such as the one thrown when rootView
        // was never created.
        super.onDestroy();

        if (this.adapter != null) {
            this.adapter.stopPlayback();
            if (this.adapter.trackingThread != null) {
                this.adapter.trackingThread.interrupt();
                this.adapter.trackingThread = null;
            }
        }

        if (this.refreshThread != null) {
            this.refreshThread.interrupt();
            this.refreshThread = null;
        }

        if (this.worker != null) {
            this.worker.interrupt();
            this.worker = null;
        }
        if (this.executor != null) {
            this.executor.shutdownNow();
        }

        try {
            LoadingHelper.releaseViews(this.rootView.findViewById(R.id.progress_indicator));
        } catch (Exception e) {
        }

    }

    /**
     * Starts a smooth scroll to position 0, then after one second runs
     * ChannelDetailScrollToTopRunnable on the main thread.
     */
    public void scrollToTop() {
        this.recyclerView.mRecyclerView.smoothScrollToPosition(0);
        new Handler(Looper.getMainLooper()).postDelayed(
                new ChannelDetailScrollToTopRunnable(this), 1000L);
    }
}
