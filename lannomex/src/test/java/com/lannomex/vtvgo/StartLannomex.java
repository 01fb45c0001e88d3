/*
 * Runs the app as a real start would. It starts the server through Stage, then advances
 * SplashActivity's looper until splash starts another activity, and checks that this is
 * RootActivity. It builds RootActivity from that same intent and waits for highlight rows. Then it
 * lays out the window, prints every visible non-empty text, and draws the window into a PNG file.
 * NATIVE graphics mode makes Bitmap and Canvas render real pixels, which the screenshot needs.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in server, runs SplashActivity until it opens
 * RootActivity, lets the highlights list fill, prints the visible texts and writes a PNG of the
 * screen (target/lannomex-start.png, or the folder in -Dlannomex.screenshotDir). Not part of the
 * normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLannomex {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + Stage.server());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        Stage.idleUntil("splash opened the next screen", () -> {
            // idleFor advances the looper clock, so splash's delayed posts become due; a plain
            // idle would never move time forward. Each of Stage's up to 200 tries thus adds 100 ms
            // of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The lambda can capture only effectively final locals, so the array slot carries the
            // intent out. getNextStartedActivity consumes it, so it is read once here.
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        assertEquals(RootActivity.class.getName(), next[0].getComponent().getClassName());

        // Building from next[0] gives RootActivity whatever data and extras splash put in its
        // intent.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, next[0]).setup().get();
        Stage.idleUntil("highlights filled from the server", () -> Stage.rows(root) > 0);
        // Another 500 ms of looper time lets delayed UI work finish before texts are read and
        // pixels drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View decor = root.getWindow().getDecorView();
        // EXACTLY at the decor's current size keeps the window dimensions, and draw needs views
        // that have been measured and laid out.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        System.out.println("== " + root.getClass().getSimpleName() + ": visible texts");
        printTexts(decor);

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The default folder "target" is relative to the working directory. The absolute file is
        // used for mkdirs because a relative File can have a null parent.
        File out = new File(System.getProperty("lannomex.screenshotDir", "target"), "lannomex-start.png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when encoding fails. PNG is lossless, so the quality of 100
            // has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("== screen written to " + out.getAbsolutePath() + " (" + bitmap.getWidth() + "x"
                + bitmap.getHeight() + ")");
    }

    /**
     * Walks the tree depth first and skips a whole subtree as soon as a view is not VISIBLE, so
     * children of a hidden parent are never printed. Text views with empty text are left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
