/*
 * Reports screen views and events for one activity to two analytics services: a Google Analytics
 * tracker obtained from the App for APP_TRACKER, and AppsFlyer. The constructor fetches that
 * tracker and sends a first screen view, so every later call relies on the tracker already being
 * set. Each track method swallows any exception, so a failed report never reaches the caller.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.AppViewBuilder;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.TrackerType;

public class AnalyticsTracker {
	private Activity activity;
	private String screenName;
	private Tracker tracker;

	public AnalyticsTracker(Activity activity, String screenName) {
		this.activity = activity;
		this.screenName = screenName;
		initTracker();
	}

	private void initTracker() {
		// Get tracker.
		tracker = ((App) activity.getApplication())
				.getTracker(TrackerType.APP_TRACKER);

		// Set screen name.
		tracker.setScreenName(screenName);

		// Send a screen view.
		tracker.send(new AppViewBuilder().build());
	}
	
	/**
	 * The screen name is action and tab joined with no separator, e.g. "home" and "live" give
	 * "homelive". The same string names the AppsFlyer event, with action alone as af_content_id.
	 */
	public void trackScreen(String action, String tab) {
		try {
			screenName = action + tab;

			// Set screen name.
			tracker.setScreenName(screenName);

			// Send a screen view.
			tracker.send(new AppViewBuilder().build());
			reportActivityStart();
			
			Map<String, Object> eventValue = new HashMap<String, Object>();
			eventValue.put("af_content_id", action);
			AppsFlyerLib.getInstance().trackEvent(activity, action + tab, eventValue);
		} catch (Exception ex) {

		}
	}

	/**
	 * The AppsFlyer event name is category plus action. The Google Analytics event always carries
	 * the label "submit".
	 */
	public void trackEvent(String category, String action) {
		try {
			
			Map<String, Object> eventValue = new HashMap<String, Object>();
			eventValue.put("af_content_id", category);
			AppsFlyerLib.getInstance().trackEvent(activity, category + action, eventValue);
			tracker.send(new EventBuilder()
					.setCategory(category)
					.setAction(action)
					.setLabel("submit")
					.build());
		} catch (Exception ex) {

		}
	}
	
	
	/**
	 * The keyword itself becomes the AppsFlyer event name as well as its af_search_string value.
	 */
	public void trackSearch(String searchKeyword){
		
		try {
			
			Map<String, Object> eventValue = new HashMap<String, Object>();
			eventValue.put("af_search_string", searchKeyword);
			AppsFlyerLib.getInstance().trackEvent(activity, searchKeyword, eventValue);
		} catch (Exception ex) {

		}
	}
	
	
	public void trackPushOpen() {
		try {

			HashMap<String, Object> eventValue = new HashMap<String, Object>();
			AppsFlyerLib.getInstance().trackEvent(activity, "af_opened_from_push_notification", eventValue);
		} catch (Exception ex) {

		}
	}

	/**
	 * Unlike the track methods, this method and reportActivityStop let exceptions propagate.
	 */
	public void reportActivityStart() {
		GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
	}

	public void reportActivityStop() {
		GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
	}

	public String getScreenName() {
		return screenName;
	}
}
