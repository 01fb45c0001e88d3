/*
 * Shows the splash screen and decides where the launch goes. Without intent data it starts a
 * version check. For a link, it stops any playback and reads the path: a live link records the
 * channel on the App, and other kinds request content info and wait for the reply on the event
 * bus. A matching reply opens PlayerDetailActivity with the content packed as JSON, and the splash
 * closes. Bad links and empty replies instead run finishRunnable after one second.
 */
package vn.galvalix.vtvgo.euro;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;

import java.util.List;

import unnamed.PlaybackManager;
import unnamed.VideoPlaybackController;
import unnamed.Subscribe;

import vn.galvalix.vtvgo.euro.model.infovideo.services.Result;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;

/**
 * Welcome page route when app is starting.
 */
public class SplashScreenActivity extends android.support.v7.app.AppCompatActivity {
    private AnalyticsTracker sessionHelper;
    private Handler handler;
    /**
     * First path segment of the link; "live" and "ts" are handled specially.
     */
    private String contentKind;
    /**
     * Parsed from the second path segment; for live links it is cast to int and stored as the
     * App's channel id.
     */
    long contentId;
    private String vodTitle;
    private long vodLike;
    private long vodView;
    private long vodShare;
    /**
     * Set to 1 for live, 2 for "ts" and 3 for any other kind, then sent to the player as
     * CONTENTTYPE.
     */
    long contentType;
    /**
     * Hash of the splash title. It is passed to SplashInfoTask and used to match event-bus replies
     * to this screen.
     */
    private long titleHash;

    /**
     * Posted by finishAfterDelay and removed in onBackPressed.
     */
    Runnable finishRunnable = new OpenMainRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash_screen_layout);
        // Facebook SDK setup and app activation run on every launch, before any routing.
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        //Appsflyer
        com.appsflyer.AppsFlyerLib.getInstance().sendDeepLinkData(this);

        String title = getString(R.string.fetch_splash_screen_title);
        titleHash = title.hashCode();

        // Opened in onResume and closed in onStop through reportActivityStart and
        // reportActivityStop.
        sessionHelper = new AnalyticsTracker(this, title);
        handler = new Handler();

        Uri data = getIntent().getData();

        if (data != null) {
            // Any playback is stopped and released before the link is handled; failures are
            // ignored so that routing still goes ahead.
            try {
                VideoPlaybackController.getInstance().stopPlayback();
            } catch (Exception ex) {

            }

            try {
                PlaybackManager.getInstance().release(true);
            } catch (Exception ex) {

            }

            List<String> paths = data.getPathSegments();
            // Paths with fewer than two segments only schedule the delayed finish. Example: the
            // path /vod/123 gives the segments [vod, 123], so contentKind is "vod" and contentId
            // is 123.
            if ((paths == null) || (paths.size() < 2)) {
                this.finishAfterDelay();
            }
            else {
                try {
                    // A non-numeric id schedules the delayed finish and returns before contentKind
                    // is set.
                    contentId = Long.parseLong(paths.get(1));
                } catch (Exception ex) {
                    this.finishAfterDelay();
                    return;
                }

                contentKind = paths.get(0);

                // Live links only store the channel id on the application, with its stream to be
                // fetched anew, and skip the info request. Kind "ts" maps to type 2, and any other
                // kind maps to 3.
                if (contentKind.equals("live")) {
                    contentType = 1;
                    ((App)this.getApplication()).channelId = (int) contentId;
                    ((App)this.getApplication()).reloadStream = true;

                    this.finishAfterDelay();
                    return;
                }
                else if (contentKind.equals("ts")) {
                    contentType = 2;
                }
                else {
                    contentType = 3;
                }
                // The reply arrives later through onAsyncTaskResult, tagged with titleHash.
                new SplashInfoTask(this, titleHash).execute();
            }

        } else {
            startVersionCheck();
        }
    }

    /**
     * Used only for launches without intent data.
     */
    private void startVersionCheck() {
        new VersionCheckTask(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

        sessionHelper.reportActivityStart();
        try {
            // Registration errors are ignored. Replies are received only between this call and the
            // unregister in onStop.
            EventBus.getInstance().register(this);
        } catch (Exception ex) {

        }
    }

    /**
     * Receives content-info replies from the event bus.
     */
    @Subscribe
    public void onAsyncTaskResult(ValueHolder<Result> holder) {

        // Results whose request id does not match this screen's titleHash are dropped.
        if (holder == null || holder.getRequestId() != this.titleHash) {
            return;
        }

        if(holder != null){

            Result result = holder.getItem();
            // A null item logs a connection error and schedules the delayed finish.
            if (result != null) {

                Result dataResult = result;

                if (dataResult == null) {

                    Log.e("VTVGO", "cant_connect_sv");
                    this.finishAfterDelay();
                    return;

                } else{

                    // The title shown prefers vodName and falls back to vodTitle when the name is
                    // null.
                    if(dataResult.getVodName() == null)
                        this.vodTitle = dataResult.getVodTitle();
                    else
                        this.vodTitle = dataResult.getVodName();

                    this.vodLike = dataResult.getVodLike();
                    this.vodView = dataResult.getVodView();
                    this.vodShare = dataResult.getVodShare();
                }

                // The content id, title and counts go into a news-model Result with empty strings,
                // false and zeros in its other fields, which is serialized to JSON under the
                // "chanel_name" key.
                vn.galvalix.vtvgo.euro.model.news.services.Result newResult = new vn.galvalix.vtvgo.euro.model.news.services.Result (contentId, vodTitle, "", false,vodLike, vodView, vodShare, "","", 0L,0L);
                String jsonResult = new Gson().toJson(newResult);

                Intent startPlayer = new Intent(this, PlayerDetailActivity.class);

                Bundle extras = new Bundle();
                extras.putString("chanel_name", jsonResult);
                extras.putLong("CONTENTTYPE", contentType);
                extras.putString("vod_type", dataResult.getVodType());

                // Only types 2 and 3 reach this point, because live links return earlier. Type 3
                // opens as "vod" and type 2 as "epg".
                if (contentType == 3)
                    extras.putString("TYPE_VIDEO", "vod");
                else
                    extras.putString("TYPE_VIDEO", "epg");

                ((App)this.getApplication()).openedExternally = true;
                extras.putBoolean("FROM_SPLASH", true);
                startPlayer.putExtras(extras);
                // SINGLE_TOP reuses a PlayerDetailActivity already at the top of the stack instead
                // of stacking a second one.
                startPlayer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(startPlayer);
                // On success the splash finishes at once, without the delayed finishRunnable.
                this.finish();

            } else {

                Log.e("VTVGO", "cant_connect_sv");
                this.finishAfterDelay();
            }

            // Garbage collection is requested after either branch, whether or not the player was
            // opened.
            System.gc();
            Runtime.getRuntime().gc();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with reportActivityStart in onResume.
        sessionHelper.reportActivityStop();

        try {
            EventBus.getInstance().unregister(this);
        } catch (Exception ex) {

        }
    }

    /**
     * Schedules finishRunnable one second later on the handler created in onCreate.
     */
    final void finishAfterDelay() {
        handler.postDelayed(finishRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes any pending delayed finish so that it does not run after the user backs out.
        this.handler.removeCallbacks(finishRunnable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Screen width and video height are only recorded in portrait. Example: a screen 1440 px
        // wide gives a videoHeight of 810.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            BannerConfig.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
            // height of a 16:9 frame at full screen width
            BannerConfig.videoHeight = Math.round(BannerConfig.screenWidth * 9 / 16);
        }
    }
}
