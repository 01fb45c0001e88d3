/*
 * A service whose onCreate loads the stored GCMModel into the static gcmModel. On first launch it
 * starts TokenRegisterTask to obtain a device token. That task reads the same static model and the
 * service's gcm client. The static dispatchMessage reloads the model from preferences, targets an
 * Intent at the model's configured class, and showNotification posts it as a notification.
 */
package vn.galvalix.vtvservices.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;

import vn.galvalix.vtvservices.model.GCMModel;

/**
 * Service that fetches the GCM device token on first launch and shows
 * notifications for received push messages.
 */
public class MessageReceivingService extends Service {

    /**
     * The GCM client that TokenRegisterTask asks for the device token.
     */
    GoogleCloudMessaging gcm;
    /**
     * Static so that TokenRegisterTask and the static notification methods can reach the model
     * loaded by the last onCreate or dispatchMessage.
     */
    static GCMModel gcmModel;


    @Override
    public void onCreate() {
        super.onCreate();

        gcm = GoogleCloudMessaging.getInstance(getBaseContext());
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        try {
            String modelJson = prefs.getString(
                    "VTV_STORE_SERVICES_MEMBER", "");
            // If parsing throws, the exception is logged and onCreate returns before the
            // first-launch check, so no token fetch starts and first_launch stays unset.
            gcmModel = new Gson().fromJson(modelJson, GCMModel.class);
        } catch (Exception e) {
            Log.e("VTV_SERVICES", e.getMessage());
            return;
        }
        boolean isFirstLaunch = prefs.getBoolean(
                "first_launch", true);

        // first_launch is cleared right after the task is started, without waiting for the token
        // request to finish.
        if (isFirstLaunch) {
            fetchDeviceToken();
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("first_launch",
                    false);
            editor.commit();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns quietly when no model JSON has been stored, and swallows any exception from parsing
     * or posting.
     */
    protected static void dispatchMessage(Bundle bundle, Context context) {
        try {
            String modelJson = "";
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(context);
            modelJson = prefs.getString(
                    "VTV_STORE_SERVICES_MEMBER", "");

            if (modelJson.isEmpty()) {
                return;
            }

            gcmModel = new Gson().fromJson(modelJson, GCMModel.class);
            Intent intent = new Intent(context, gcmModel.getClassPathRegisterReceiveNotify());
            showNotification(intent, context, bundle);

        } catch (Exception ex) {
        }

    }

    /**
     * The "message" extra becomes the body and "collapse_key" becomes the title; nothing is posted
     * without a message. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
     * refreshes its extras.
     */
    protected static void showNotification(Intent intent, Context context, Bundle bundle) {
        String message = bundle.getString("message");
        String title = bundle.getString("collapse_key");

        if (message == null || message.isEmpty()) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(gcmModel.getIconDisplayWhenReceiveNotify())
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .getNotification();

        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;


        // Notification id 0 is fixed, so each new message replaces the one already shown.
        notificationManager.notify(0, notification);
    }

    private void fetchDeviceToken() {
        new TokenRegisterTask(this).execute(new Void[0]);
    }
}
