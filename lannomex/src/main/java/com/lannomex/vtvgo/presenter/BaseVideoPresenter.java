/*
 * Drives a video screen: plays the chosen feed item in a Kaltura player, shows its title, name and
 * optional date, lists the other items as related, and loads an ad. The constructor selects the
 * item by position; onLoad then sizes the player, sets up the list, ad and player, and binds the
 * text. Playback state lives on the root activity, where player events store the playhead and
 * ended flag and the lifecycle listener reads them to resume or rewind. Subclasses decide how to
 * navigate to another item and how to track an entry.
 */
package com.lannomex.vtvgo.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.kaltura.playersdk.KPPlayerConfig;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.events.KPEventListener;
import com.kaltura.playersdk.events.KPlayerState;
import com.kaltura.playersdk.types.KPError;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.adapter.BaseAdapter;
import com.lannomex.vtvgo.adapter.FeedAdapter;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.ui.activity.FullScreenVideoActivity;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.BaseVideoView;
import com.lannomex.vtvgo.ui.util.AdUtil;
import com.lannomex.vtvgo.ui.util.BindUtil;

import flow.Flow;

import java.util.ArrayList;
import java.util.List;

import mortar.MortarScope;
import mortar.ViewPresenter;

import timber.log.Timber;

public abstract class BaseVideoPresenter<T extends BaseVideoView> extends ViewPresenter<T> {
    /**
     * The full list as passed in, not copied; positions and navigation index into it, and this
     * class only reads it.
     */
    protected final List<Feed.FeedItem> allFeedItems;
    protected final Track track;
    private final RootActivity rootActivity;
    private final NavigationPresenter footerPresenter;
    /**
     * Copy of allFeedItems without the current item, shown as the related list; it is refilled in
     * place so the adapter keeps the same list.
     */
    private final List<Feed.FeedItem> feedItems;
    /**
     * String resource ids that name the player configurations for the embedded and full-screen
     * players.
     */
    private final int playerId;
    private int fullScreenPlayerId;
    private Feed.FeedItem feedItem;
    private FeedAdapter adapter;
    private int position;

    private boolean showDate = true;

    private final RootActivity.LifecycleListener lifecycleListener = new RootActivity.LifecycleListener() {
        @Override public void onPause() {
            // Saves the playhead and releases the player; the ad and adapter are paused only when
            // a player exists as well.
            if (getView() != null && getView().player != null) {
                getView().player.releaseAndSavePosition();
                getView().adView.pause();

                if (adapter != null) adapter.onPause();
            }
        }

        @Override public void onResume() {
            if (getView() != null) {
                // After playback has ended the player is rewound to the start and not started;
                // otherwise it resumes and seeks to the playhead stored on the root activity.
                if (!rootActivity.ended) {
                    Timber.d("Resume Player.");
                    getView().player.resumePlayer();
                    Timber.d("Restarting player at: %f", rootActivity.position);
                    getView().player.getMediaControl().seek(rootActivity.position);
                    getView().player.getMediaControl().start();
                } else {
                    Timber.d("Play ended.");
                    getView().player.getMediaControl().seek(0);
                }

                getView().adView.resume();

                if (adapter != null) adapter.onResume();
            }
        }

        @Override public void onDestroy() {
            getView().adView.destroy();

            if (adapter != null) adapter.onDestroy();
        }
    };

    private BaseAdapter.ItemClickPresenter feedPresenter = new BaseAdapter.ItemClickPresenter() {
        @Override public void onItemClick(int position) {
            if (hasView()) {
                Timber.d("Click on: %d Current: %d", position, BaseVideoPresenter.this.position);
                // The related list omits the current item, so shift back into the full list's indexing
                if (position >= BaseVideoPresenter.this.position) {
                    position = position + 1;
                }
                Timber.d("Switch to position: %d", position);
                navigateTo(position, allFeedItems);
            }
        }
    };

    public BaseVideoPresenter(RootActivity activity, int position, List<Feed.FeedItem> feedItems, NavigationPresenter footerPresenter, Track track, @StringRes int playerId, @StringRes int fullScreenPlayerId) {
        this.rootActivity = activity;
        this.allFeedItems = feedItems;
        this.footerPresenter = footerPresenter;
        this.feedItems = new ArrayList<>();
        this.track = track;
        this.playerId = playerId;
        this.fullScreenPlayerId = fullScreenPlayerId;

        // The two constructors differ only in showDate, which otherwise stays true.
        setPosition(position);
    }

    public BaseVideoPresenter(RootActivity activity, int position, List<Feed.FeedItem> feedItems, NavigationPresenter footerPresenter, Track track, @StringRes int playerId, @StringRes int fullScreenPlayerId, boolean showDate) {
        this.rootActivity = activity;
        this.allFeedItems = feedItems;
        this.footerPresenter = footerPresenter;
        this.feedItems = new ArrayList<>();
        this.track = track;
        this.playerId = playerId;
        this.fullScreenPlayerId = fullScreenPlayerId;
        this.showDate = showDate;

        setPosition(position);
    }

    /**
     * Selects feedItem, rebuilds the related list and tracks the entry; for example, position 1 of
     * [A, B, C] selects B and leaves [A, C]. A position out of range throws at the get, so
     * feedItem stays null and nothing is tracked.
     */
    private void setPosition(int position) {
        Timber.d("setPosition: %d of %d", position, allFeedItems.size());
        try {
            this.position = position;
            feedItem = this.allFeedItems.get(position);

            feedItems.clear();
            feedItems.addAll(allFeedItems);
            // Removes by index, not by object, because position is an int.
            feedItems.remove(position);

            track(feedItem.entryId);
        } catch (IndexOutOfBoundsException e) {
            // Runs during construction, before any view exists, so onLoad goes back.
            Timber.e(e, "Position larger than feed items! Going back.");
        }
    }

    protected abstract void navigateTo(int position, List<Feed.FeedItem> items);

    protected abstract void track(String entryId);

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        Timber.d("Loading...");
        // Every later step reads feedItem, so none of the view setup runs without it.
        if (feedItem == null) {
            Flow.get(getView()).goBack();
            return;
        }
        // fixPlayerMeasurement and bindView both read the item's first content entry, so
        // itemContent must not be empty.
        fixPlayerMeasurement();
        setupLayoutManager();
        setupAdapter();
        loadAd();
        setupPlayer();
        bindView();
    }

    @Override protected void onEnterScope(MortarScope scope) {
        Timber.d("Enter scope");
        rootActivity.addLifecycleListener(lifecycleListener);
    }

    @Override protected void onExitScope() {
        Timber.d("Exit scope");
        rootActivity.removeLifecycleListener(lifecycleListener);
    }

    private void loadAd() {
        AdUtil.loadAd(getView().adView);
    }

    private void setupAdapter() {
        // The recycler view may be absent from the layout; in that case no related list is set up
        // and bindView skips its refresh.
        if (getView().recyclerView != null) {
            adapter = new FeedAdapter(getView().getContext(), feedItems, feedPresenter, footerPresenter, R.layout.row_highlight_item);
            // Hands the max_highlights_related integer resource to the adapter as its maximum.
            adapter.setMax(getView().getResources().getInteger(R.integer.max_highlights_related));
            getView().recyclerView.setAdapter(adapter);
        }
    }

    private void setupLayoutManager() {
        if (getView().recyclerView != null) {
            Timber.d("Feed has: %d", feedItems.size());
            // Vertical scrolling is turned off and auto-measure is turned on, so the list does not
            // scroll itself and measures to the height of its rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getView().getContext()) {
                @Override public boolean canScrollVertically() {
                    return false;
                }
            };

            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setAutoMeasureEnabled(true);
            getView().recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Sizes the player holder to the display width and to the first content's aspect ratio, plus 5
     * pixels. For example, a 1080-pixel-wide display with 1280x720 content gives 1080 by
     * (int)(1080 * 0.5625) + 5 = 612.
     */
    private void fixPlayerMeasurement() {
        Feed.Content itemContent = feedItem.itemContent.get(0);

        Point size = new Point();
        WindowManager wm = (WindowManager) getView().getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(size);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getView().holder.getLayoutParams();
        layoutParams.width = size.x;
        layoutParams.height = (int) ((float) size.x * ((float) itemContent.height / (float) itemContent.width)) + 5;

        // Timber.tag applies only to the next log call, so the size log below carries this class's
        // simple name.
        Timber.tag(getClass().getSimpleName());
        Timber.d("SET PLAYER SIZE: params: (%d %d) size: (%d %d) item: (%d %d)",
            layoutParams.width, layoutParams.height,
            size.x, size.y,
            itemContent.width, itemContent.height);
    }

    private void setupPlayer() {
        Timber.d("Setup Player.");
        getView().player.initWithConfiguration(getPlayerConfig());
        getView().player.addEventListener(new KPEventListener() {
            @Override public void onKPlayerStateChanged(PlayerViewController playerViewController, KPlayerState state) {
                Timber.d("Player State: %s", state);
                // Any state other than ENDED clears the flag, so playing again after the end
                // counts as not ended.
                if (state == KPlayerState.ENDED) {
                    rootActivity.ended = true;
                } else {
                    rootActivity.ended = false;
                }
            }

            @Override public void onKPlayerError(PlayerViewController playerViewController, KPError error) {
                Timber.e(error.getException(), "Player Error: %s", error.getErrorMsg());
            }

            @Override public void onKPlayerPlayheadUpdate(PlayerViewController playerViewController, float currentTime) {
                // Stored on every playhead update; onResume seeks to it, getPlayerConfig starts
                // from it and the full-screen intent passes it along.
                rootActivity.position = currentTime;
            }

            // Passes the full-screen player id, entry id, ended flag and playhead to the
            // full-screen activity, pausing this player first; the result comes back to the root
            // activity under REQUEST_FULL_SCREEN.
            @Override public void onKPlayerFullScreenToggeled(PlayerViewController playerViewController, boolean isFullscrenn) {
                Intent fullScreen = new Intent();
                fullScreen.setClass(getView().getContext(), FullScreenVideoActivity.class);
                fullScreen.putExtra(FullScreenVideoActivity.PLAYER_CONFIG_INT, fullScreenPlayerId);
                fullScreen.putExtra(FullScreenVideoActivity.ENTRY_ID_STRING, feedItem.entryId);
                fullScreen.putExtra(FullScreenVideoActivity.ENDED, rootActivity.ended);
                fullScreen.putExtra(FullScreenVideoActivity.POSITION_FLOAT, rootActivity.position);
                getView().player.getMediaControl().pause();
                rootActivity.startActivityForResult(fullScreen, RootActivity.REQUEST_FULL_SCREEN);
            }
        });
    }

    @NonNull
    private KPPlayerConfig getPlayerConfig() {
        Resources res = getView().getContext().getResources();

        Timber.d("Configuring player: %s %s - %b %f",
            res.getString(playerId),
            feedItem != null ? feedItem.entryId : "unknown",
            rootActivity.ended, rootActivity.position);

        KPPlayerConfig playerConfig = new KPPlayerConfig(res.getString(R.string.player_base_uri),
            res.getString(playerId),
            res.getString(R.string.partner_id));

        if (feedItem != null) {
            playerConfig.setEntryId(feedItem.entryId);
        }

        // Sets a start point only for unfinished playback past zero; for example, position 12.5
        // adds mediaPlayFrom "12.5", while an ended video or position 0 starts from the beginning.
        if (!rootActivity.ended && rootActivity.position > 0) {
            playerConfig.addConfig("mediaProxy.mediaPlayFrom", String.valueOf(rootActivity.position));
        }

        // Autoplay is always on, with the control bar shown on hover and the top bar and large
        // play button disabled.
        playerConfig.addConfig("autoPlay", "true");
        playerConfig.addConfig("controlBarContainer.plugin", "true");
        playerConfig.addConfig("controlBarContainer.hover", "true");
        playerConfig.addConfig("topBarContainer.plugin", "false");
        playerConfig.addConfig("largePlayBtn.plugin", "false");
        return playerConfig;
    }

    private void bindView() {
        Timber.d("Binding.");
        Feed.Content itemContent = feedItem.itemContent.get(0);
        getView().titleTextView.setText(feedItem.title);
        getView().contentTextView.setText(feedItem.name);
        // When showDate is false the date view is hidden entirely rather than left empty.
        if (showDate) {
            getView().dateTextView.setVisibility(View.VISIBLE);
            BindUtil.bindDate(getView().dateTextView, itemContent.createdAt);
        } else {
            getView().dateTextView.setVisibility(View.GONE);
        }
        // Refreshes the related list once the item is bound; the adapter set in setupAdapter
        // exists whenever the recycler view does.
        if (getView().recyclerView != null)
            getView().recyclerView.getAdapter().notifyDataSetChanged();
    }
}
