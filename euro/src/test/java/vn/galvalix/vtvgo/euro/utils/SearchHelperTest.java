/*
 * Exercises SearchHelper's history on a Database that is opened before each test and closed after
 * it. Saved queries come back newest first, at most five of them, each stored once; suggestions
 * match an accented query to saved plain text; a delete removes a query from every view. The last
 * test writes CacheSearch records directly with a "tags" list and checks that each whereEqualTo
 * list condition narrows both find and count.
 */
package vn.galvalix.vtvgo.euro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellefen.Database;
import com.sellefen.Query;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.galvalix.vtvgo.euro.model.search.CacheSearch;

/**
 * Search history kept in the com.sellefen store, through SearchHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {
    private final SearchHelper helper = new SearchHelper();

    @Before
    public void openStore() {
        Database.getInstance(RuntimeEnvironment.getApplication()).open();
    }

    @After
    public void closeStore() {
        Database.getInstance().close();
    }

    private void save(String... queries) throws InterruptedException {
        for (String query : queries) {
            helper.saveSearch(query);
            // Keeps the update times apart, since the order is by time.
            Thread.sleep(3);
        }
    }

    @Test
    public void recentSearchesAreNewestFirstFiveAtMostAndSavedOnce() throws Exception {
        assertTrue(helper.getRecentSearches().isEmpty());
        save("a", "b", "c", "d", "e", "f", "g", "b");

        // Eight saves with b repeated: b moves to the front without adding a row, and a drops off
        // the five-item list, yet getSearchCount still finds a once.
        assertEquals(Arrays.asList("b", "g", "f", "e", "d"), helper.getRecentSearches());
        assertEquals(1, helper.getSearchCount("b"));
        assertEquals(1, helper.getSearchCount("a"));
        assertEquals(0, helper.getSearchCount("x"));
    }

    @Test
    public void suggestionMatchesTheQueryWithoutAccents() throws Exception {
        save("bong da", "bong ro", "tin tuc");

        assertEquals(Arrays.asList("bong da"), helper.getSuggestions("bóng đá"));
        assertEquals(Arrays.asList("tin tuc"), helper.getSuggestions("tin tức"));
        // A partial query gives no suggestion, so the whole query must match, not just a prefix.
        assertTrue(helper.getSuggestions("bong").isEmpty());
    }

    @Test
    public void deletedSearchIsGone() throws Exception {
        save("a", "b", "c");
        helper.deleteSearch("b");
        // Deleting a query that was never saved is allowed and changes nothing.
        helper.deleteSearch("never saved");

        assertEquals(Arrays.asList("c", "a"), helper.getRecentSearches());
        assertEquals(0, helper.getSearchCount("b"));
        assertTrue(helper.getSuggestions("b").isEmpty());

        save("b");
        // Saving b again after its delete brings it back at the front.
        assertEquals(Arrays.asList("b", "c", "a"), helper.getRecentSearches());
    }

    private static void tag(String key, Byte... tags) throws Exception {
        CacheSearch search = new CacheSearch();
        search.setSearchKey(key);
        search.put("tags", Arrays.asList(tags));
        search.save();
        Thread.sleep(3);
    }

    /**
     * Orders by updatedAt descending, so the list is newest first, which the sleeps in tag keep
     * apart.
     */
    private static List<String> keys(Query<CacheSearch> query) {
        List<String> keys = new ArrayList<String>();
        for (CacheSearch search : query.orderByDescending("updatedAt").find()) {
            keys.add(search.getSearchKey());
        }
        return keys;
    }

    @Test
    public void everyListConditionHoldsInFindAndCount() throws Exception {
        tag("a", (byte) 1, (byte) 2);
        tag("b", (byte) 2);
        tag("c", (byte) 1);

        Query<CacheSearch> one = Query.query(CacheSearch.class).whereEqualTo("tags", Arrays.asList((byte) 1));
        // a and c both carry tag 1, and c is newer; b has only tag 2.
        assertEquals(Arrays.asList("c", "a"), keys(one));
        assertEquals(2, one.count());
        // Two conditions on the same field must both hold, so only a, which has both 1 and 2, is
        // left; count must agree with find.
        Query<CacheSearch> both = Query.query(CacheSearch.class).whereEqualTo("tags", Arrays.asList((byte) 1))
                .whereEqualTo("tags", Arrays.asList((byte) 2));
        assertEquals(Arrays.asList("a"), keys(both));
        assertEquals(1, both.count());
    }
}
