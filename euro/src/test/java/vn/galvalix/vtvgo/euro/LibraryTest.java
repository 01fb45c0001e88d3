package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the video library, its home page by page from the server. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void homeListsTheVideos() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab3);
        RecyclerView home = Stage.rows(main, R.id.recyclerView, 2);
        assertTrue(home.getAdapter().getItemCount() > 0);
    }
}
