/*
 * Drives the app's startup in one Robolectric test. It calls Stage.server() and Stage.device(),
 * launches SplashScreenActivity and waits until that activity has started another one, then starts
 * MainActivity with that intent. If MainActivity asked for IntroActivity, the intro is shown,
 * captured and backed out of first. The test then waits for the live guide list to have rows and
 * captures the main screen; show lays an activity out, prints its texts through printTexts and
 * writes the PNG.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in server, runs SplashScreenActivity through its
 * version check into MainActivity (the intro first, on a first run), prints the visible texts
 * and writes a PNG of the screen (target/euro-start.png, or the folder in -Deuro.screenshotDir).
 * Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartEuro {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + Stage.server());
        Stage.device();

        SplashScreenActivity splash = Stage.start(SplashScreenActivity.class);
        // A one-slot array lets the lambda below store the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        Stage.idleUntil("splash opened the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Stage.start(MainActivity.class, next[0]);
        // The intro is not expected on every run, so a null intent or an intent for any other
        // activity skips this branch.
        Intent intro = shadowOf(main).getNextStartedActivity();
        if (intro != null && IntroActivity.class.getName().equals(intro.getComponent().getClassName())) {
            IntroActivity introActivity = Stage.start(IntroActivity.class, intro);
            show(introActivity, "intro");
            introActivity.onBackPressed();
        }
        // The adapter lives on the inner RecyclerView of the UltimateRecyclerView, so the wait
        // checks that view and not the wrapper.
        RecyclerView guide = ((UltimateRecyclerView) main.findViewById(R.id.recyclerView)).mRecyclerView;
        Stage.idleUntil("live tab's guide filled", () -> guide.getAdapter() != null && guide.getAdapter().getItemCount() > 0);
        show(main, "start");
    }

    /** Prints the activity's visible texts and writes its screen to euro-NAME.png. */
    private static void show(Activity activity, String name) throws Exception {
        // Laid out first, because createBitmap below throws on a zero width or height.
        Stage.layout(activity);
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": visible texts");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("euro.screenshotDir", "target"), "euro-" + name + ".png");
        // Using the absolute file keeps getParentFile non-null even for a bare relative folder
        // such as the default "target"; mkdirs does nothing if the folder exists.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when the PNG cannot be written, which fails the test instead
            // of passing with an unusable file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("== screen written to " + out.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and prints each non-empty TextView's class and text; a view
     * that is not VISIBLE cuts off its whole subtree, so hidden texts are left out.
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
