package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.galvalix.vtvgo.euro.view.DetailGalleryActivity;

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

    /** A channel's detail, as its row in the channel list opens it, and a playlist's videos, as its row opens them. */
    @Test
    public void channelDetailAndPlaylistListTheirVideos() throws Exception {
        Stage.server();
        Stage.device();
        Intent channel = new Intent(RuntimeEnvironment.getApplication(), DetailChanelActivity.class)
                .putExtra("chanel_id", 1L).putExtra("chanel_name", "Thể Thao 1").putExtra("page", 1);
        Stage.rows(Stage.start(DetailChanelActivity.class, channel), R.id.vod_list_view, 2);
        Intent playlist = new Intent(RuntimeEnvironment.getApplication(), DetailGalleryActivity.class).putExtra("playlist_id", 11L);
        Stage.rows(Stage.start(DetailGalleryActivity.class, playlist), R.id.chanel_lst, 3);
    }
}
