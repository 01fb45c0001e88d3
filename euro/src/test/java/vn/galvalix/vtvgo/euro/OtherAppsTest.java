/*
 * Checks the video page's list of other apps against Stage's local server. One test waits for
 * three rows and requires a tap on the first row's image to start a VIEW intent for the app's
 * store link. The other test points the app at a port nobody listens on and requires the load to
 * still end, with the spinner hidden and the list visible. Both tests host VodMainFragment in a
 * bare FragmentActivity through Stage.host and poll with Stage.idleUntil. The @After method tears
 * down what each test started.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.view.VodMainFragment;

/** The other apps, listed from the server; a tap opens the app's link. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    @After
    public void close() {
        // Destroys every activity Stage started and resets the default time zone, so a fragment's
        // pending request or state cannot leak into the next test.
        Stage.close();
    }

    @Test
    public void listedAndATapOpensTheLink() throws Exception {
        Stage.server();
        FragmentActivity activity = Stage.host(VodMainFragment.getInstance());
        // The id names the UltimateRecyclerView wrapper; its inner mRecyclerView holds the adapter
        // and the row views.
        RecyclerView list = ((UltimateRecyclerView) activity.findViewById(R.id.recyclerview)).mRecyclerView;
        Stage.idleUntil("apps listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Rows are only made after a measure and layout pass, so without this getChildAt(0) would
        // be null.
        Stage.layout(activity);

        list.getChildAt(0).findViewById(R.id.app_image).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=vn.example.tv", open.getDataString());
    }

    /** With the server out of reach the load ends: the spinner goes and the list shows again, to be pulled down. */
    @Test
    public void aFailedLoadShowsTheListAgain() throws Exception {
        int closed;
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so the app's request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Tests that use Stage.server() set this property back to the shared server.
        System.setProperty(BaseRetrofit.API_BASE_PROPERTY, "http://127.0.0.1:" + closed);
        FragmentActivity activity = Stage.host(new VodMainFragment());
        View list = activity.findViewById(R.id.recyclerview);
        Stage.idleUntil("load ended", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
