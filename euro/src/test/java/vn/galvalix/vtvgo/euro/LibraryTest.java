package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ChannelDetailFragment;
import unnamed.GalleryFragment;
import unnamed.VodAdapter;
import vn.galvalix.vtvgo.euro.view.DetailGalleryActivity;

/** The video library, its home page by page from the server, a channel and a playlist, each opening the player. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @After
    public void close() {
        Stage.close();
    }

    /** The home page's rows: a video tapped opens the player, its channel the channel's detail; a row plays its video. */
    @Test
    public void homeListsTheVideos() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab3);
        RecyclerView home = Stage.rows(main, R.id.recyclerView, 2);
        // Row 0 is not shown as a video, so every tap below starts at row 1.
        assertFalse(Stage.shows(home, 0));
        // The same row opens the player from its image and the channel's detail from its info
        // area.
        assertEquals(PlayerDetailActivity.class.getName(), Stage.tap(main, home, 1, R.id.image).getComponent().getClassName());
        assertEquals(DetailChanelActivity.class.getName(), Stage.tap(main, home, 1, R.id.layout_info).getComponent().getClassName());
        // a video played in its row plays on while another row scrolls away
        Stage.recycling(home, 1, 4, R.id.poster_image);
    }

    /**
     * A channel's detail, as its row in the channel list opens it: its first two tabs sorting the
     * newest and the most viewed first, the next page added, a video tapped opening the player; its playlists, each
     * opening its first video or its list; and a playlist's videos, as its row opens them.
     */
    @Test
    public void channelDetailInBothOrdersAndPlaylistListTheirVideos() throws Exception {
        Stage.server();
        Stage.device();
        // The extras' keys are spelled as the activity reads them; the page starts at 1.
        Intent channel = new Intent(RuntimeEnvironment.getApplication(), DetailChanelActivity.class)
                .putExtra("chanel_id", 1L).putExtra("chanel_name", "Thể Thao 1").putExtra("page", 1);
        DetailChanelActivity detail = Stage.start(DetailChanelActivity.class, channel);
        // Each tab loads on its own, and first gives 0 until its tab lists a video, so both must
        // be non-zero before the comparison.
        Stage.idleUntil("both orders", () -> first(detail, 1) != 0 && first(detail, 2) != 0);
        // Tab 1 sorts newest first and tab 2 most viewed first, so the same channel leads with
        // different videos.
        assertEquals(105, first(detail, 1));
        assertEquals(103, first(detail, 2));
        VodAdapter newest = (VodAdapter) tab(detail, 1).getAdapter();
        assertFalse(Stage.shows(tab(detail, 1), 0));
        Stage.nextPage(tab(detail, 1));
        Stage.idleUntil("the channel's next page", () -> newest.getAdapterItemCount() == 6);
        RecyclerView playlists = Stage.rows(detail, R.id.home_recycler_view, 2);
        assertEquals(PlayerDetailActivity.class.getName(), Stage.tap(detail, playlists, 1, R.id.vod_thumbnail).getComponent().getClassName());
        assertEquals(DetailGalleryActivity.class.getName(), Stage.tap(detail, playlists, 1, R.id.vod_count).getComponent().getClassName());
        Intent opened = Stage.tap(detail, tab(detail, 1), 1, R.id.container_thumb_frame_image_view);
        assertEquals(PlayerDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 of the newest tab holds video 105, as asserted above, so the intent it opens
        // carries that id in its name extra.
        assertTrue(opened.getStringExtra("chanel_name").contains("105"));
        Stage.recycling(tab(detail, 1), 2, 3, R.id.play_button);
        // the tabs shown auto-play, and do again once the player opened over them closes
        detail.viewPager.setCurrentItem(2);
        detail.viewPager.setCurrentItem(1);
        Stage.over(detail, PlayerDetailActivity.class, opened);
        Stage.back(detail);
        for (Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            boolean gallery = tab instanceof GalleryFragment;
            // Gallery tabs and the most-viewed tab are checked; their auto-play threads sit in
            // fields with different names.
            if (gallery || tab.getArguments().getInt("sort_by") == 2) {
                Thread autoPlay = ReflectionHelpers.getField(tab, gallery ? "scrollThread" : "refreshThread");
                assertTrue(tab.toString(), ReflectionHelpers.<Boolean>getField(autoPlay, "started"));
            }
        }
        Intent playlist = new Intent(RuntimeEnvironment.getApplication(), DetailGalleryActivity.class).putExtra("playlist_id", 11L);
        DetailGalleryActivity videos = Stage.start(DetailGalleryActivity.class, playlist);
        RecyclerView rows = Stage.rows(videos, R.id.chanel_lst, 3);
        assertFalse(Stage.shows(rows, 0));
        assertEquals(PlayerDetailActivity.class.getName(),
                Stage.tap(videos, rows, 1, R.id.related_item_play_button).getComponent().getClassName());
    }

    /** The list of the channel's tab in that sort order, null while not made. */
    private static RecyclerView tab(DetailChanelActivity detail, int sortBy) {
        for (Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            // Only a tab whose view is made counts; a tab not yet created gives null.
            if (tab instanceof ChannelDetailFragment && tab.getArguments().getInt("sort_by") == sortBy && tab.getView() != null) {
                return ((UltimateRecyclerView) tab.getView().findViewById(R.id.vod_list_view)).mRecyclerView;
            }
        }
        return null;
    }

    /** The first video that tab lists, 0 while none. */
    private static long first(DetailChanelActivity detail, int sortBy) {
        RecyclerView list = tab(detail, sortBy);
        // More than one item is required because the video is read at position 1.
        if (list != null && list.getAdapter() instanceof VodAdapter && ((VodAdapter) list.getAdapter()).getAdapterItemCount() > 1) {
            return ((VodAdapter) list.getAdapter()).getVodAt(1).getVodId();
        }
        return 0;
    }
}
