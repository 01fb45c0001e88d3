/*
 * Sends screen views to Answers, AppsFlyer, Google Analytics and Mint through two trackScreen
 * overloads, which the named per-screen methods call with fixed screen names. The boolean overload
 * records list or plain screens and remembers the name in lastScreen. The entry-id overload
 * records one viewed item with its id and leaves lastScreen alone. error() and share() report
 * against lastScreen, so they name the most recent list or plain screen, or null if none has been
 * tracked yet. The service singletons and one Google Analytics tracker are obtained once, in the
 * constructor.
 */
package com.lannomex.vtvgo.analytics;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.VtvGoApp;
import com.splunk.mint.Mint;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class Track {

    private static final String SPLASH = "Splash";
    private static final String HIGHLIGHTS = "Highlights";
    private static final String LIVE = "Live";
    private static final String REPLAY = "Replay";
    private static final String NEWS = "News";
    private static final String FIXTURES = "Fixtures";
    private static final String SCORES = "Scores";
    private static final String STANDINGS = "Standings";
    private static final String ABOUT = "About";
    private static final String TERMS = "Terms";
    private static final String PRIVACY = "Privacy";
    private static final String SHARE = "Share";
    private static final String PUSH = "Push";
    private static final String NET_ERROR = "NetError";

    private static final String HIGHLIGHT_VIEW = "HighlightView";
    private static final String LIVE_VIEW = "LiveView";
    private static final String REPLAY_VIEW = "ReplayView";
    private static final String NEWS_VIEW = "NewsView";

    private static final String ANSWERS_CONTENT_TYPE_SCREEN = "screen";
    private static final String ANSWERS_CONTENT_TYPE_VIEW_VIDEO = "view_video";
    private static final String GA_CONTENT_TAG = "content-id";

    private Answers answers;
    private AppsFlyerLib appsFlyer;
    private Tracker ga;

    private final VtvGoApp app;
    /**
     * Written only by trackScreen(String, boolean) and read by error() and share(); it is null
     * until the first such call.
     */
    private String lastScreen;

    @Inject public Track(VtvGoApp app) {
        this.app = app;

        answers = Answers.getInstance();
        appsFlyer = AppsFlyerLib.getInstance();
        ga = getGATracker(app);
    }

    public void trackScreen(String screenName, boolean isList) {
        Timber.d("TRACK: %s List: %b", screenName, isList);
        lastScreen = screenName;
        answers.logContentView(new ContentViewEvent()
                .putContentType(ANSWERS_CONTENT_TYPE_SCREEN)
                .putContentName(screenName));
        // Stays null for non-list screens, so AppsFlyer gets the event with no attribute map;
        // lists add af_content_list set to the screen name.
        Map<String, Object> afData = null;
        if (isList) {
            afData = new HashMap<>();
            afData.put("af_content_list", screenName);
        }
        appsFlyer.trackEvent(app, screenName, afData);
        // The screen name is tracker state, so it stays on this hit and every later hit until the
        // next setScreenName.
        ga.setScreenName(screenName);
        ga.send(new HitBuilders.ScreenViewBuilder().build());
        Mint.logEvent(screenName);
    }

    /**
     * Records a single item view: entryId goes to Answers as the content id, to AppsFlyer as
     * af_content_id and to GA under content-id, while Mint gets only the screen name.
     */
    public void trackScreen(String screenName, String entryId) {
        Timber.d("TRACK: %s Entry: %s", screenName, entryId);
        answers.logContentView(new ContentViewEvent()
                .putContentName(screenName)
                .putContentType(ANSWERS_CONTENT_TYPE_VIEW_VIDEO)
                .putContentId(entryId));
        Map<String, Object> afData = new HashMap<>();
        afData.put("af_content_id", entryId);
        appsFlyer.trackEvent(app, screenName, afData);
        ga.setScreenName(screenName);
        ga.send(new HitBuilders.ScreenViewBuilder()
                .set(GA_CONTENT_TAG, entryId)
                .build());
        Map<String, String> mintData = new HashMap<>();
        mintData.put(GA_CONTENT_TAG, entryId);
        Mint.logEvent(screenName);
    }

    /**
     * The notification message travels as the entry id, so it is recorded as the content id under
     * the Push screen.
     */
    public void push(String message) {
        trackScreen(PUSH, message);
    }

    public void splash() {
        trackScreen(SPLASH, false);
    }

    public void highlights() {
        trackScreen(HIGHLIGHTS, true);
    }

    public void highlight(String entryId) {
        trackScreen(HIGHLIGHT_VIEW, entryId);
    }

    public void live() {
        trackScreen(LIVE, true);
    }

    public void live(String entryId) {
        trackScreen(LIVE_VIEW, entryId);
    }

    public void replay() {
        trackScreen(REPLAY, true);
    }

    public void replay(String entryId) {
        trackScreen(REPLAY_VIEW, entryId);
    }

    public void news() {
        trackScreen(NEWS, true);
    }

    public void news(String entryId) {
        trackScreen(NEWS_VIEW, entryId);
    }

    public void fixtures() {
        trackScreen(FIXTURES, false);
    }

    public void scores() {
        trackScreen(SCORES, false);
    }

    public void standings() {
        trackScreen(STANDINGS, false);
    }

    public void about() {
        trackScreen(ABOUT, false);
    }

    public void privacy() {
        trackScreen(PRIVACY, false);
    }

    public void terms() {
        trackScreen(TERMS, false);
    }

    /**
     * Goes to Answers only, with the last tracked list or plain screen under the screen attribute.
     */
    public void error() {
        CustomEvent event = new CustomEvent(NET_ERROR);
        event.putCustomAttribute(ANSWERS_CONTENT_TYPE_SCREEN, lastScreen);
        Answers.getInstance().logCustom(event);
    }

    public void share() {
        ShareEvent event = new ShareEvent();
        event.putContentType(lastScreen);
        Answers.getInstance().logShare(event);
        Map<String, Object> afData = new HashMap<>();
        afData.put("af_content_type", lastScreen);
        appsFlyer.trackEvent(app, SHARE, afData);
        // Resets the GA screen name, because an entry view such as HighlightView may have replaced
        // it after lastScreen was set to Highlights.
        ga.setScreenName(lastScreen);
        ga.send(new HitBuilders.ScreenViewBuilder()
                .set(SHARE, lastScreen)
                .build());
        Mint.logEvent(SHARE);
    }

    private Tracker getGATracker(VtvGoApp app) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
        // GA holds hits locally and dispatches them in batches every 1800 seconds, that is every
        // 30 minutes.
        analytics.setLocalDispatchPeriod(1800);
        // Tracker settings come from the global_tracker XML resource; advertising id collection is
        // then turned on for its hits.
        Tracker tracker = analytics.newTracker(R.xml.global_tracker);
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }
}
