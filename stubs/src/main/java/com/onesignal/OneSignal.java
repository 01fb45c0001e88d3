// Stand-in for OneSignal 2.x's com.onesignal.OneSignal (the served 3.x lacks this
// NotificationOpenedHandler), a push service: init() keeps the handler; no push arrives.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class OneSignal {
    private static final String TAG = "OneSignal";

    private static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Unlike OneSignal's init, this registers nothing with a push service.
         */
        public void init() {
            notificationOpenedHandler = handler;
            Log.i(TAG, "Started for " + context.getPackageName());
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * This only logs; OneSignal uses it to decide whether to show notifications while the app is
     * in the foreground.
     */
    public static void enableNotificationsWhenActive(boolean enable) {
        Log.i(TAG, "Notifications when active: " + enable);
    }
}
