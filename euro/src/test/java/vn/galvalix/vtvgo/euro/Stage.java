package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.EuroApiServer;
import vn.galvalix.vtvgo.euro.http.BaseRetrofit;

/**
 * What the job tests share: the stand-in server, started once and named by the app's setting,
 * and the main looper run until the app has done what a test waits for.
 */
public final class Stage {
    private static EuroApiServer server;

    private Stage() {}

    /** Starts the server on a free port (once) and sends the app's requests there. */
    public static synchronized String server() throws IOException {
        if (server == null) {
            server = new EuroApiServer();
            server.start(0);
        }
        System.setProperty(BaseRetrofit.API_BASE_PROPERTY, server.getBaseUrl());
        return server.getBaseUrl();
    }

    /**
     * What a phone gives the app and Robolectric leaves out: a signed package, a device id and the
     * phone-state permission; no Google Play services to bind to.
     */
    public static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820122")};
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** A bare activity showing fragment, as MainActivity's container does. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    /** Lays out the activity's window, so lists make their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /**
     * Runs the main looper, its clock keeping pace, letting the app's request threads answer,
     * until done holds.
     */
    public static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 200 && !held; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            held = done.getAsBoolean();
        }
        assertTrue(what, held);
    }
}
