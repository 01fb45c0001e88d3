/*
 * Shows a paged, swipeable list of gallery items from MyGalleryService. The first page comes from
 * MyGalleryLoadTask, run on a private single-thread executor, and arrives through the event bus at
 * onAsyncTaskResult, which builds a new SwipeAdapter. Later pages are fetched by
 * MyGalleryLoadMoreListener's threads and appended by helper runnables, which read and write the
 * package-visible fields here. pageNumber is shared by all of them: MyGalleryLoadTask's
 * showProgress sets it to 1, and each successful load or append adds one. The bus subscription
 * lasts from onStart to onStop.
 */
package vn.galvalix.vtvgo.euro.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AddToLibraryDialog;
import unnamed.ImageCache;
import unnamed.Subscribe;
import unnamed.SwipeActionListener;
import unnamed.SwipeAdapter;
import unnamed.SwipeViewHolder;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;
import vn.galvalix.vtvgo.euro.utils.ListHelper;
import vn.galvalix.vtvgo.euro.utils.LoadingHelper;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;

public class MyGalleryFragment extends Fragment implements SwipeActionListener {
    /**
     * Cached by getInstance; assigned nowhere else here.
     */
    public static MyGalleryFragment instance;
    UltimateRecyclerView recyclerView;
    private View rootView;
    private long objectType;
    /**
     * The most recently started first-page task; loadGallery cancels it before starting another.
     */
    private AbstractListTask<Result> loadTask;
    /**
     * Replaced on every loadGallery call; shutdownNow on the old one interrupts a task still
     * running there.
     */
    private ExecutorService executor;
    /**
     * Padding view used as the adapter's custom load-more view.
     */
    private View headerView;
    private AnalyticsTracker tracker;
    private long taskId;
    LinearLayoutManagerWithSmoothScroller layoutManager;
    Activity activity;
    SwipeAdapter adapter;
    /**
     * Re-entry flag read and written by MyGalleryItemClickListener.
     */
    boolean isOpening;
    /**
     * The running load-more thread; MyGalleryLoadMoreListener interrupts it before starting a new
     * one.
     */
    TaskThread loadMoreThread;
    /**
     * Next page to request.
     */
    int pageNumber = 1;

    /**
     * Static entry point so MyGalleryRefreshListener can reach the private loadGallery.
     */
    static void refreshGallery(MyGalleryFragment fragment, boolean delayed) {
        fragment.loadGallery(delayed);
    }

    /**
     * Creates one fragment on first call and returns that same object on every later call.
     */
    public static MyGalleryFragment getInstance() {
        if (instance == null) {
            instance = new MyGalleryFragment();
        }
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tags this fragment's load tasks; onAsyncTaskResult ignores events with any other
        // request id. Every instance gets the same value because it comes from the class name.
        this.taskId = MyGalleryFragment.class.getName().hashCode();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.tracker = new AnalyticsTracker(this.activity, getString(R.string.screen_my_gallery));
        // Releases views from any earlier rootView before inflating a new one.
        LoadingHelper.releaseViews(this.rootView);
        this.rootView = layoutInflater.inflate(R.layout.fragment_my_gallery, viewGroup, false);
        initViews(this.rootView);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any failure to register is swallowed, and the fragment then receives no results from the
        // bus.
        try {
            EventBus.getInstance().register(this);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onAsyncTaskResult(ValueHolder<Result> valueHolder) {
        // Handles only events whose request id equals taskId. A null holder is ignored.
        if (valueHolder != null && valueHolder.getRequestId() == this.taskId) {
            List<Result> items = valueHolder.getItems();
            // An empty or null first page only logs; the current adapter and rows stay.
            if (items == null || items.size() <= 0) {
                Log.e("VTVGO", "cant_connect_sv");
            } else {
                if (this.adapter != null) {
                    // The old adapter's reloadItems is called before it is replaced.
                    this.adapter.reloadItems();
                }
                // Invalid entries are filtered out, and this listener is passed as the click
                // handler, unlike the placeholder adapter built in initViews.
                this.adapter = new SwipeAdapter(this.activity, new ListHelper().removeInvalid(items), this, new MyGalleryItemClickListener(this));
                this.adapter.setCustomLoadMoreView(this.headerView);
                this.recyclerView.setAdapter(this.adapter);
                this.recyclerView.enableLoadmore();
                this.adapter.notifyDataSetChanged();
                // After the first page is shown, pageNumber becomes 2, so the first load-more asks
                // for page 2.
                this.pageNumber++;
            }
            // The spinner stops for both non-empty and empty results.
            this.recyclerView.setRefreshing(false);
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    /**
     * Cancels any earlier task, then replaces the executor: a live executor is shut down with
     * shutdownNow and a new single-thread one is created before the new task is submitted.
     */
    private void loadGallery(boolean delayed) {
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        this.loadTask = new MyGalleryLoadTask(this, this.taskId, delayed);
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
        this.recyclerView = (UltimateRecyclerView) view.findViewById(R.id.my_gallery_list);
        // Empty placeholder adapter with no click listener, shown until the first page arrives.
        this.adapter = new SwipeAdapter(this.activity, new ArrayList(), this, null);
        this.recyclerView.setAdapter(this.adapter);
        this.layoutManager = new LinearLayoutManagerWithSmoothScroller(this.activity.getApplicationContext());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.enableLoadmore();
        this.recyclerView.setOnLoadMoreListener(new MyGalleryLoadMoreListener(this));
        this.recyclerView.setDefaultOnRefreshListener(new MyGalleryRefreshListener(this));
        // Inflated with a null parent, so layout params from the XML root are not applied.
        this.headerView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.list_padding_header, null);
        int width = this.activity.getResources().getDisplayMetrics().widthPixels;
        int margin = Math.round(this.activity.getResources().getDisplayMetrics().density * 10.0f);
        // Left padding is half the width left after two 10 dp margins, minus 15 px; for example,
        // 1080 px wide at density 3 gives margin 30 and (1080 - 60) / 2 - 15 = 495.
        this.headerView.setPadding(((width - (margin * 2)) / 2) - 15, 0, 0, 0);
        // Starts the first-page load without the one-second pause.
        loadGallery(false);
    }

    @Override
    public void onSwipeAction(Result result, SwipeLayout swipeLayout, SwipeViewHolder holder) {
        this.objectType = result.getObjectType();
        AddToLibraryDialog dialog = AddToLibraryDialog.getInstance(this.activity).setAdapter(this.adapter).setMarkData(swipeLayout, result.getVodTitle(), result.getVodId(), this.objectType);
        dialog.setMessage(result.getVodTitle());
        dialog.setHolder(holder);
        dialog.setCancelable(false);
        if (!this.activity.isFinishing()) {
            // A dialog that is already showing is dismissed and shown again after its new data is
            // set.
            if (!dialog.isShowing()) {
                dialog.show();
            } else {
                dialog.dismiss();
                dialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker is created in onCreateView, which runs before onResume.
        this.tracker.reportActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.tracker.reportActivityStop();
        try {
            // Empties the shared image cache and unsubscribes on every stop. onStart registers
            // again.
            ImageCache.getInstance(this.activity).close();
            EventBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The empty catch also covers a null rootView when no view was ever created.
            LoadingHelper.releaseViews(this.rootView.findViewById(R.id.loading_view));
        } catch (Exception e) {
        }
    }
}
