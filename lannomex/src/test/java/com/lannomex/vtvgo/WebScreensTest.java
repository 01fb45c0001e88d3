/*
 * Opens each of the six web screens from RootActivity and checks the screen type, the URL its
 * WebView loaded, and that the server really serves the expected fragment at that path. It ends on
 * the terms page and checks that a link no installed app can handle leaves that screen in place.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.AboutView;
import com.lannomex.vtvgo.ui.screen.FixturesView;
import com.lannomex.vtvgo.ui.screen.PrivacyView;
import com.lannomex.vtvgo.ui.screen.ScoresView;
import com.lannomex.vtvgo.ui.screen.StandingsView;
import com.lannomex.vtvgo.ui.screen.TermsView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The six web screens load their pages from the server: three from the bar, three from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        Stage.server();
    }

    /**
     * Taps the button and expects the named screen, loaded from the server's base URL plus path.
     * The same path is fetched over HTTP and must contain the given fragment.
     */
    private static void opens(RootActivity root, int button, Class<?> screen, String path, String heading) throws Exception {
        Stage.tap(root, button);
        assertTrue(screen.isInstance(Stage.screen(root)));
        WebView page = (WebView) Stage.screen(root).findViewById(R.id.webview);
        assertEquals(Stage.server.getBaseUrl() + path, shadowOf(page).getLastLoadedUrl());
        assertTrue(Stage.fetch(path).contains(heading));
    }

    @Test
    public void webScreens() throws Exception {
        RootActivity root = Stage.root();
        opens(root, R.id.nav_scores, ScoresView.class, "/scores", "<td>France</td><td>2-1</td><td>Romania</td>");
        opens(root, R.id.nav_fixtures, FixturesView.class, "/fixtures", "<td>England</td><td>-</td><td>Wales</td>");
        opens(root, R.id.nav_standings, StandingsView.class, "/standings",
                "<tr><td>France</td><td>1</td><td>1</td><td>0</td><td>0</td><td>2</td><td>1</td><td>3</td></tr>");
        opens(root, R.id.hamburger_about, AboutView.class, "/about", "<h1>About</h1>");
        opens(root, R.id.hamburger_privacy, PrivacyView.class, "/privacy", "<h1>Privacy</h1>");
        opens(root, R.id.hamburger_terms, TermsView.class, "/terms", "<h1>Terms</h1>");

        // A link that no installed app opens leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView page = (WebView) Stage.screen(root).findViewById(R.id.webview);
        // A mail link; true means the WebView does not load it itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:info@vtvgo.example"));
        // The failed hand-off must not change the screen, so TermsView is still shown.
        assertTrue(Stage.screen(root) instanceof TermsView);
    }
}
