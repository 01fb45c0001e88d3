package vn.galvalix.vtvgo.euro;

import android.content.Intent;
import android.support.v7.widget.SearchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: search, as the main screen opens it on the video page, lists the matching videos. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void videoSearchListsTheMatches() throws Exception {
        Stage.server();
        Stage.device();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("key_type_search", 1);
        SearchActivity search = Stage.start(SearchActivity.class, open);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("toan canh", true);
        Stage.rows(search, R.id.list_search_result, 3);
    }
}
