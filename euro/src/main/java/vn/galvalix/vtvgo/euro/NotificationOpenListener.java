package vn.galvalix.vtvgo.euro;

import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Reports an opened push notification to the activity's tracker; message and data are ignored.
 */
class NotificationOpenListener implements OneSignal.NotificationOpenedHandler {
    final MainActivity activity;

    NotificationOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
        activity.tracker.trackPushOpen();
    }

}
