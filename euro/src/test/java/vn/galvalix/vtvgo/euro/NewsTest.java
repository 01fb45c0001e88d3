package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the news tab's five tabs, the first listing its news from the server. */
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
        assertEquals(5, tabs.getAdapter().getCount());
        // a header row, then the first tab's news
        Stage.rows(main, R.id.recycler_view, 2);
    }
}
