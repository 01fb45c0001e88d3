package com.lannomex.vtvgo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannomex.vtvgo.rest.Servers;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.server.LannomexServer;

/**
 * What the tests share: the stand-in server, started once and named by the app's setting, and
 * the main looper run until the app has done what a test waits for.
 */
final class Stage {
    /**
     * Shared by every test class in the JVM; restart() replaces it with a new instance.
     */
    static LannomexServer server;
    private static int port;

    private Stage() {}

    /** Starts the server on a free port (once) and sends the app's requests there. */
    static synchronized String server() throws IOException {
        if (server == null) {
            server = new LannomexServer();
            // Port 0 picks a free port. The chosen one is kept, so restart() binds the address the
            // app already uses.
            port = server.start(0);
        }
        System.setProperty(Servers.BASE_PROPERTY, server.getBaseUrl());
        return server.getBaseUrl();
    }

    /** Stops the server; restart() brings it back on the same address. */
    static void stop() {
        server.stop();
    }

    static void restart() throws IOException {
        server = new LannomexServer();
        server.start(port);
    }

    /** What the server answers at path (a page's HTML). */
    static String fetch(String path) throws IOException {
        try (java.io.InputStream in = new java.net.URL(server.getBaseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The screen shown in RootActivity's container. */
    static View screen(android.app.Activity activity) {
        return ((android.view.ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    /** A tap on the view with that id, then the looper run. */
    static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting the app's request threads answer, until done holds. */
    static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Checked once before any sleep, so a condition that already holds costs nothing.
        boolean held = done.getAsBoolean();
        // At most 200 polls of 25 ms, about five seconds. The sleep gives the request threads time
        // to answer before the looper runs their callbacks.
        for (int i = 0; i < 200 && !held; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            held = done.getAsBoolean();
        }
        assertTrue(what, held);
    }

    /** RootActivity on its first screen, the highlights list filled. */
    static RootActivity root() throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        idleUntil("highlights filled", () -> rows(root) > 0);
        return root;
    }

    /** The shown list: the screen's recycler_view. */
    static RecyclerView list(android.app.Activity activity) {
        View container = activity.findViewById(R.id.container);
        return (RecyclerView) container.findViewById(R.id.recycler_view);
    }

    /** The texts of the text views in view (an ad slot shows none). */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String texts = "";
        // A view that is neither a TextView nor a ViewGroup adds nothing, so an empty result means
        // no text anywhere below view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /** Rows of the shown list, without its footer. */
    static int rows(android.app.Activity activity) {
        RecyclerView list = list(activity);
        // Returns 0 while the screen has no list or no adapter yet, so idleUntil can poll before
        // the list exists. The 1 taken off is the footer.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }
}
