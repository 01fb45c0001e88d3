/*
 * Checks that LoadingHelper.releaseViews removes the children of the root and of a nested group,
 * and that a null root is accepted without throwing.
 */
package vn.galvalix.vtvgo.euro.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Releasing a screen's view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingHelperTest {

    @Test
    public void releaseViewsEmptiesEveryGroupOfTheTree() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout inner = new LinearLayout(context);
        inner.addView(new TextView(context));
        root.addView(inner);

        LoadingHelper.releaseViews(root);

        assertEquals(0, root.getChildCount());
        assertEquals(0, inner.getChildCount());
    }

    @Test
    public void aScreenWithNoViewYetIsIgnored() {
        // The test passes as long as no exception is thrown; there is nothing to assert.
        LoadingHelper.releaseViews(null);
    }
}
