/*
 * Runs the push setup end to end against Stage's local server. RegistrationBuilder first registers
 * the member, and the app then starts MessageReceivingService. Creating that service registers the
 * device token and stores it in the default SharedPreferences. A GCM receive broadcast must then
 * post a notification carrying its key and message. The STATUS_REGISTER_MEMBER flag is cleared
 * between the two registrations, so the same flag can signal each one in turn.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RegistrationBuilder;
import vn.galvalix.vtvservices.gcm.MessageReceivingService;
import vn.galvalix.vtvservices.model.GCMModel;

/** Push and member registration sent to the stand-in server, and a received push shown. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void registrationsReachTheServerAndAPushIsShown() throws Exception {
        Stage.server();
        Stage.device();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // the model MainActivity's registerNotifications builds
        GCMModel model = new GCMModel(app.getString(R.string.sender_id), app.getString(R.string.vtv_app_id),
                app.getString(R.string.class_path_fn), R.drawable.logo, "1.0.1");
        RegistrationBuilder.create().setContext(app).setModel(model).start();
        // the member registration (the device one waits for a token); the server says 200 only
        // to a complete, signed request
        Stage.idleUntil("member registered", () -> prefs.getBoolean("STATUS_REGISTER_MEMBER", false)
                && shadowOf(app).peekNextStartedService() != null);

        // Robolectric only records a started service, so building it by hand is what runs its
        // onCreate.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MessageReceivingService.class.getName(), service.getComponent().getClassName());
        // Clearing the flag lets the next wait tell the device registration apart from the member
        // registration already done.
        prefs.edit().putBoolean("STATUS_REGISTER_MEMBER", false).commit();
        Robolectric.buildService(MessageReceivingService.class, service).create();
        Stage.idleUntil("device token registered", () -> prefs.getBoolean("STATUS_REGISTER_MEMBER", false));
        assertFalse(prefs.getString("DEVICE_TOKEN", "").isEmpty());

        // GCM delivers a push as an ordered broadcast
        app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("collapse_key", "VTV Go").putExtra("message", "Bàn thắng!"), null);
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // notification exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 0, titled by collapse_key and with message as its
        // text. Its content intent must open the class named by class_path_fn.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("VTV Go", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Bàn thắng!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.class_path_fn),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
