/*
 * Checks the news screen against the local server that Stage starts once for the class. The first
 * test taps into news and waits on the main looper until the list fills. It then checks five rows
 * and the first title, opens that row, and compares the article WebView's loaded URL with the page
 * the server serves. The second test moves the server clock two hours ahead and expects the error
 * panel, the clock_wrong toast and an empty list. It then puts the clock right and reloads.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.NewsSubView;
import com.lannomex.vtvgo.ui.screen.NewsView;

import java.time.Clock;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The news list from the signed request, an article, and the answer to a wrong device clock. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @BeforeClass
    public static void server() throws Exception {
        Stage.server();
    }

    @Test
    public void newsListAndArticle() throws Exception {
        RootActivity root = Stage.root();
        Stage.tap(root, R.id.nav_news);
        NewsView news = (NewsView) Stage.screen(root);
        // The adapter holds one extra item beyond the rows, so a count of 1 means still empty and
        // only more than 1 means news arrived.
        Stage.idleUntil("news filled", () -> news.recyclerView.getAdapter().getItemCount() > 1);
        // Subtracting the extra item leaves the real rows, so this expects exactly five news
        // entries.
        assertEquals(5, news.recyclerView.getAdapter().getItemCount() - 1);
        RecyclerView list = news.recyclerView;
        // A RecyclerView binds view holders only after measure and layout, and the 480x4000 area
        // is tall enough for the rows. Without these steps findViewHolderForAdapterPosition(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Group A to be decided in Lille", ((TextView) first.findViewById(R.id.title)).getText().toString());

        first.performClick();
        Stage.idleUntil("article", () -> Stage.screen(root) instanceof NewsSubView);
        WebView page = (WebView) Stage.screen(root).findViewById(R.id.webview);
        // Robolectric's WebView shadow records the last URL passed to loadUrl without fetching it.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(Stage.server.getBaseUrl() + "/news/105", url);
        // The page is read over HTTP directly, to confirm the URL above really serves this
        // article's heading.
        assertTrue(Stage.fetch("/news/105").contains("<h1>Group A to be decided in Lille</h1>"));
    }

    @Test
    public void wrongClockIsReported() throws Exception {
        // Stage.server is static and shared, so a shifted clock would leak into later tests unless
        // the finally block resets it.
        Stage.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(2)));
        try {
            RootActivity root = Stage.root();
            Stage.tap(root, R.id.nav_news);
            NewsView news = (NewsView) Stage.screen(root);
            Stage.idleUntil("clock reported", () -> news.error.getVisibility() == View.VISIBLE);
            assertEquals(root.getString(R.string.clock_wrong), ShadowToast.getTextOfLatestToast());
            // Zero rows once the extra item is subtracted, so nothing was shown from the rejected
            // request.
            assertEquals(0, news.recyclerView.getAdapter().getItemCount() - 1);

            // With the clock right again, a reload fills the list and takes the panel away.
            Stage.server.setClock(Clock.systemUTC());
            Stage.tap(root, R.id.reload);
            Stage.idleUntil("news filled", () -> news.recyclerView.getAdapter().getItemCount() > 1);
            assertEquals(View.GONE, news.error.getVisibility());
        } finally {
            // Runs even when an assertion above fails, so the shared server never keeps the
            // shifted clock.
            Stage.server.setClock(Clock.systemUTC());
        }
    }
}
