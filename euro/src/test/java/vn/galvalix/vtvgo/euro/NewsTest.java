package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The news tab's five tabs, the first listing its news from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void fiveTabsAndTheFirstListsItsNews() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab2);
        ViewPager tabs = (ViewPager) main.findViewById(2131558778);
        // The news pager holds five tabs.
        assertEquals(5, tabs.getAdapter().getCount());
        // a blank first row, then the first tab's news
        RecyclerView rows = Stage.rows(main, R.id.recycler_view, 2);
        // Row 0 is blank; the news starts at row 1.
        assertFalse(Stage.shows(rows, 0));
    }

    /** What scrolling to the end and pulling down run: the next page is added, then a refresh lists the first again. */
    @Test
    public void nextPageAddedAndRefreshStartsOver() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab2);
        RecyclerView rows = Stage.rows(main, R.id.recycler_view, 5);
        RecyclerView.Adapter<?> firstPage = rows.getAdapter();
        int count = firstPage.getItemCount();
        // The next page adds two items to the same adapter, so the adapter is kept to count on.
        UltimateRecyclerView news = Stage.nextPage(rows);
        Stage.idleUntil("next page", () -> firstPage.getItemCount() == count + 2);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(news.mSwipeRefreshLayout, "mListener")).onRefresh();
        // A refresh sets a new adapter that holds the first page's count again; the old adapter is
        // kept only to tell the two apart.
        Stage.idleUntil("refreshed", () -> rows.getAdapter() != firstPage && rows.getAdapter().getItemCount() == count);
    }

    @Test
    public void tappedNewsOpensThePlayer() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab2);
        RecyclerView rows = Stage.rows(main, R.id.recycler_view, 2);
        Intent player = Stage.tap(main, rows, 1, R.id.play_button);
        assertEquals(PlayerDetailActivity.class.getName(), player.getComponent().getClassName());
        // another tab's auto-play, stopped while the player is over it, runs again once it closes
        ViewPager tabs = (ViewPager) main.findViewById(2131558778);
        // Tab 1 is made current before the player opens over it, so its auto-play is the one
        // checked.
        tabs.setCurrentItem(1);
        Stage.over(main, PlayerDetailActivity.class, player);
        Stage.back(main);
        // instantiateItem hands back tab 1's fragment, and its auto-play thread is read by
        // reflection.
        Object autoPlay = ReflectionHelpers.getField(tabs.getAdapter().instantiateItem(tabs, 1), "refreshThread");
        assertTrue(ReflectionHelpers.<Boolean>getField(autoPlay, "started"));
    }

    /** A news video played in its row plays on while the list recycles another row, as scrolling does. */
    @Test
    public void aRowsVideoStopsOnlyWithItsRow() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab2);
        Stage.recycling(Stage.rows(main, R.id.recycler_view, 5), 1, 3, R.id.thumbnail);
    }
}
