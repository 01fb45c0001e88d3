/*
 * Shared presenter for screens that show a vertical list of feed items fetched over REST.
 * Subclasses supply the screen tracking, the path opened when a row is tapped, and what reload
 * fetches; load offers a feed request by playlist and entry id for that. The items stay in the
 * presenter's own list, which the adapter reads directly, so a view loaded again reuses them
 * instead of fetching. While the presenter is in scope, activity pause, resume and destroy are
 * forwarded to the adapter.
 */
package com.lannomex.vtvgo.presenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.adapter.BaseAdapter;
import com.lannomex.vtvgo.adapter.FeedAdapter;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.rest.ServiceProvider;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.BaseListView;
import com.lannomex.vtvgo.ui.util.DialogUtils;

import flow.Flow;
import flow.path.Path;

import java.util.ArrayList;
import java.util.List;

import mortar.MortarScope;
import mortar.ViewPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public abstract class BaseListPresenter<T extends BaseListView> extends ViewPresenter<T> {
    private final RootActivity activity;
    protected ServiceProvider restClient;
    protected NavigationPresenter footerPresenter;
    protected final Track track;
    /**
     * Kept across view loads; the adapter holds this same list, so it is cleared and refilled in
     * place rather than replaced.
     */
    protected List<Feed.FeedItem> feedItems = new ArrayList<>();
    private FeedAdapter adapter;

    /**
     * Added to the activity on entering scope and removed on exit; it forwards lifecycle calls to
     * the adapter created in onLoad.
     */
    RootActivity.LifecycleListener lifecycleListener = new RootActivity.LifecycleListener() {
        @Override public void onPause() {
            adapter.onPause();
        }

        @Override public void onResume() {
            adapter.onResume();
        }

        @Override public void onDestroy() {
            adapter.onDestroy();
        }
    };

    private BaseAdapter.ItemClickPresenter feedPresenter = new BaseAdapter.ItemClickPresenter() {
        @Override public void onItemClick(int position) {
            if (hasView())
                Flow.get(getView()).set(getPath(position));
        }
    };
    protected boolean showDate = true;

    public BaseListPresenter(RootActivity activity, ServiceProvider restClient, NavigationPresenter footerPresenter, Track track) {
        this.activity = activity;
        this.restClient = restClient;
        this.footerPresenter = footerPresenter;
        this.track = track;
        // Called from the constructor, so an override runs before the subclass's own fields and
        // constructor body are set.
        trackScreen();
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getView().recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new FeedAdapter(getView().getContext(), feedItems, feedPresenter, footerPresenter, R.layout.row_highlight_item, showDate);

        getView().recyclerView.setAdapter(adapter);

        // An empty list means nothing has been loaded yet, or the last load returned no items, so
        // a fetch starts; otherwise the kept items are shown.
        if (feedItems.isEmpty()) {
            reload();
        } else {
            getView().show();
        }
    }

    protected abstract void trackScreen();

    public abstract void reload();

    protected abstract Path getPath(int position);

    protected void load(String playlistId, String entryId) {
        restClient.getService().getFeed(playlistId, entryId, new Callback<Feed>() {
            @Override public void success(Feed data, Response response) {
                // The response may arrive after the view is gone; in that case it is dropped and
                // feedItems is left unchanged.
                if (hasView()) {
                    feedItems.clear();
                    // A response without a channel or items still clears the list, so an empty
                    // list is shown.
                    if (data != null && data.channel != null && data.channel.items != null) {
                        Timber.d("Success loaded %d", data.channel.items.size());
                        feedItems.addAll(data.channel.items);
                    }
                    adapter.notifyDataSetChanged();
                    getView().show();

                    getView().swipeContainer.setRefreshing(false);
                }
            }

            @Override public void failure(RetrofitError error) {
                if (hasView()) {
                    // Posted to the view's queue, and hasView is checked again inside because the
                    // view may detach before the runnable runs.
                    getView().post(new Runnable() {
                        @Override public void run() {
                            track.error();
                            if (hasView()) {
                                Toast.makeText(getView().getContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
                                getView().swipeContainer.setRefreshing(false);
                                getView().showError();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override protected void onSave(Bundle outState) {
        super.onSave(outState);
    }

    @Override protected void onEnterScope(MortarScope scope) {
        Timber.d("Enter scope");
        activity.addLifecycleListener(lifecycleListener);
    }

    @Override protected void onExitScope() {
        Timber.d("Exit scope");
        activity.removeLifecycleListener(lifecycleListener);
    }

    @SuppressWarnings("unused")
    public void handleBack() {
        DialogUtils.showBackDialog(activity);
    }
}
