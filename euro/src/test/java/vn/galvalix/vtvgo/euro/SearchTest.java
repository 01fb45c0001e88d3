/*
 * Opens SearchActivity directly with key_type_search set, as the main screen would, against
 * Stage's server and device setup. Queries are submitted through the screen's SearchView. The
 * tests wait for rows in the pager's result lists and page through them with Stage.nextPage. They
 * also read the video fragment's empty message, and follow one word through history: saved,
 * suggested, then deleted after the dialog is confirmed. A tapped result opens
 * PlayerDetailActivity through Stage.over, which pauses and stops the search screen beneath it.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, as the main screen opens it on the video page, lists the matching videos page by page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void close() {
        Stage.close();
    }

    /** The search screen as the main screen opens it on that page (0 schedule, 1 video). */
    private static SearchActivity search(int kind) throws Exception {
        Stage.server();
        Stage.device();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("key_type_search", kind);
        return Stage.start(SearchActivity.class, open);
    }

    /** The matching videos listed; one tapped plays as a video. */
    @Test
    public void videoSearchListsTheMatches() throws Exception {
        SearchActivity search = search(1);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("toan canh", true);
        // Stage.rows also lays the window out, which gives the first row real bounds for the touch
        // below.
        RecyclerView rows = Stage.rows(search, R.id.list_search_result, 3);
        assertTrue(rows.isShown());
        View row = rows.getChildAt(0);
        // The touch point is the row's centre, with y offset by the row's top within the list.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at one point, 10 ms apart, make a tap delivered through the list as a
        // finger would.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        PlayerDetailActivity player = Stage.over(search, PlayerDetailActivity.class, shadowOf(search).getNextStartedActivity());
        // The player counts as opened once streamUrls is set from the server's reply.
        Stage.idleUntil("stream given", () -> player.streamUrls != null);
    }

    /** Five videos match: four on the first page, the fifth added from the next, then no more. */
    @Test
    public void videoSearchAddsTheNextPage() throws Exception {
        SearchActivity search = search(1);
        search.searchView.setQuery("thang", true);
        RecyclerView rows = Stage.rows(search, R.id.list_search_result, 4);
        // The first page's adapter is kept, because later pages must append to it.
        RecyclerView.Adapter<?> firstPage = rows.getAdapter();
        int count = firstPage.getItemCount();
        // Stage.nextPage calls the load-more listener with the current count, as scrolling to the
        // end would; exactly one row must arrive.
        Stage.nextPage(rows);
        Stage.idleUntil("next page", () -> firstPage.getItemCount() == count + 1);
        Stage.nextPage(rows);
        // A further request finds no more results and must raise the load-more error toast without
        // adding rows.
        String none = search.getString(R.string.string_error_load_more_data);
        Stage.idleUntil("no further page", () -> none.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count + 1, firstPage.getItemCount());
    }

    @Test
    public void searchMatchingNothingSaysSo() throws Exception {
        SearchActivity search = search(1);
        search.searchView.setQuery("khong co", true);
        // Pager item 1 is the video results fragment, whose empty view receives the message.
        Fragment videos = ((FragmentPagerAdapter) search.viewPager.getAdapter()).getItem(1);
        TextView empty = (TextView) videos.getView().findViewById(R.id.list_empty_search_result);
        Stage.idleUntil("said", () -> empty.getText().toString().equals(search.getString(R.string.string_empty_event_program)));
    }

    @Test
    public void scheduleSearchListsTheMatches() throws Exception {
        SearchActivity search = search(0);
        search.searchView.setQuery("bong da", true);
        Stage.rows(search, R.id.list_search_result, 1);
    }

    @Test
    public void searchedWordIsSuggestedAndDeletedFromHistory() throws Exception {
        SearchActivity search = search(1);
        // Waiting for the adapter first ensures the suggestion checks below have one to read.
        Stage.idleUntil("history loaded", () -> search.suggestionAdapter != null);
        search.searchView.setQuery("toan canh", true);
        // Submitting the query saves the word, so its history count must reach 1.
        Stage.idleUntil("saved", () -> search.historyManager.getSearchCount("toan canh") == 1);
        // Clearing the text and retyping it without submitting asks for suggestions matching the
        // typed text.
        search.searchView.setQuery("", false);
        search.searchView.setQuery("toan canh", false);
        Stage.idleUntil("suggested", () -> search.suggestionList.getVisibility() == View.VISIBLE
                && search.suggestionAdapter.getCount() == 1);
        // The row is built straight from the adapter rather than taken from the list's laid-out
        // children.
        TextView row = (TextView) search.suggestionAdapter.getView(0, null, search.suggestionList).findViewById(R.id.medium_title);
        assertEquals("toan canh", row.getText().toString());
        // A long press asks to delete the word; confirming must remove it from history and from
        // the adapter.
        row.performLongClick();
        Stage.idleUntil("delete asked", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stage.idleUntil("deleted", () -> search.historyManager.getSearchCount("toan canh") == 0
                && search.suggestionAdapter.getCount() == 0);
    }
}
