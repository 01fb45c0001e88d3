/*
 * Robolectric tests of the main screen's fourth tab, with marks posted through MarkUpdateServices
 * before the tab opens. The first test checks that the list then holds items. The second checks
 * that a row swiped and confirmed in the AddToLibraryDialog leaves the SwipeAdapter at once, with
 * a toast once the removal is answered.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AddToLibraryDialog;
import unnamed.SwipeAdapter;
import unnamed.SwipeViewHolder;
import vn.galvalix.vtvgo.euro.http.MarkUpdateServices;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;

/** My gallery lists what was added. */
@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {

    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void listsWhatWasAdded() throws Exception {
        Stage.server();
        Stage.device();
        // The mark is posted before the tab opens, so the list has something to show.
        MarkUpdateServices.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .updateMark(new MarkUDParam(1, 102, "Anh 1-1 Nga: toàn cảnh", 3));
        MainActivity main = Stage.main(R.id.radio_tab4);
        RecyclerView marks = Stage.rows(main, 2131558669, 2);
        assertTrue(marks.getAdapter().getItemCount() > 0);
    }

    @Test
    public void removesWhatWasSwipedAndConfirmed() throws Exception {
        Stage.server();
        Stage.device();
        MarkUpdateServices marks = MarkUpdateServices.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Two marks are posted, so rows remain after one is removed.
        marks.updateMark(new MarkUDParam(1, 102, "Anh 1-1 Nga: toàn cảnh", 3));
        marks.updateMark(new MarkUDParam(1, 103, "Pháp 2-1 Romania", 3));
        MainActivity main = Stage.main(R.id.radio_tab4);
        RecyclerView list = Stage.rows(main, 2131558669, 2);
        SwipeAdapter adapter = (SwipeAdapter) list.getAdapter();
        // The count before the swipe; a confirmed removal must lower it by exactly one.
        int before = adapter.getAdapterItemCount();
        // the rows bound again, as scrolling back to them does
        adapter.notifyDataSetChanged();
        // The layout pass makes the rebound rows' view holders available.
        Stage.layout(main);
        SwipeViewHolder row = null;
        // Walks adapter positions from 0 and skips holders that are not swipe rows, until it finds
        // one with a swipe layout.
        for (int i = 0; row == null || row.swipeLayout == null; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            row = holder instanceof SwipeViewHolder ? (SwipeViewHolder) holder : null;
        }
        row.swipeLayout.open(false, true, SwipeLayout.DragEdge.Left);
        // One swipe must show the dialog only once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(AddToLibraryDialog.class::isInstance).count());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        // The row leaves the adapter as soon as the removal is confirmed, before any server
        // answer.
        assertEquals(before - 1, adapter.getAdapterItemCount());
        // The server's answer shows as a toast, which the test waits for.
        Stage.idleUntil("removal answered", () -> ShadowToast.getLatestToast() != null);
    }
}
