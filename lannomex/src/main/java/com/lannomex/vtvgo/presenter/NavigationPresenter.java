/*
 * Keeps the app's navigation bar and hamburger drawer in step with the Flow screen stack. inject
 * binds the views from the activity. goTo maps a layout id to a new screen and sets it on Flow.
 * After a traversal, updateNavigationBar reads the Layout annotation of the destination and marks
 * that layout as active. The field current holds the active layout id for both paths, so goTo
 * ignores a tap on the screen already shown. share sends a picture and text through an app
 * chooser.
 */
package com.lannomex.vtvgo.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.screen.AboutScreen;
import com.lannomex.vtvgo.presenter.screen.FixturesScreen;
import com.lannomex.vtvgo.presenter.screen.HighlightsScreen;
import com.lannomex.vtvgo.presenter.screen.LiveScreen;
import com.lannomex.vtvgo.presenter.screen.NewsScreen;
import com.lannomex.vtvgo.presenter.screen.PrivacyScreen;
import com.lannomex.vtvgo.presenter.screen.ReplayScreen;
import com.lannomex.vtvgo.presenter.screen.ScoresScreen;
import com.lannomex.vtvgo.presenter.screen.StandingsScreen;
import com.lannomex.vtvgo.presenter.screen.TermsScreen;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.view.NavigationView;

import flow.Flow;
import flow.path.Path;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class NavigationPresenter {

    private RootActivity activity;

    /**
     * Both view fields stay null until inject runs, so openDrawer, closeDrawer and updateNav must
     * only be called after inject.
     */
    @InjectView(R.id.navigation)
    NavigationView navigationView;

    @InjectView(R.id.hamburger_drawer)
    DrawerLayout hamburgerDrawer;
    private final Track track;

    /**
     * Starts at highlights, so the bar treats highlights as the shown screen before any traversal
     * happens.
     */
    private int current = R.layout.screen_highlights;
    /**
     * Maps a sub screen layout to the string id used as the sub nav title; for example,
     * screen_live_sub shows the live title.
     */
    private Map<Integer, Integer> subViews = new HashMap<>();

    public NavigationPresenter(RootActivity activity, Track track) {
        this.activity = activity;
        this.track = track;
        subViews.put(R.layout.screen_highlights_sub, R.string.highlights);
        subViews.put(R.layout.screen_live_sub, R.string.live);
        subViews.put(R.layout.screen_replay_sub, R.string.replay);
        subViews.put(R.layout.screen_news_sub, R.string.news);
    }

    public void inject() {
        Timber.d("Injecting!");
        // Looks up the views in the activity's own layout.
        ButterKnife.inject(this, activity);
    }

    public void updateNavigationBar(Flow.Traversal traversal) {
        // Only the top of the destination stack matters; a path class with no Layout annotation
        // leaves the bar unchanged.
        Path path = traversal.destination.top();
        Layout layout = path.getClass().getAnnotation(Layout.class);
        Timber.d("Update Nav: %s", layout);
        if (layout != null && current != layout.value()) {
            updateNav(layout.value());
        }
    }

    public void goTo(int selected) {
        // Choosing the current screen does nothing; an id that getScreen does not map gives null
        // and is ignored as well.
        if (current != selected) {
            Path screen = getScreen(selected);
            if (screen != null) {
                Flow.get(activity).set(screen);
            }
        }
    }

    public void openDrawer(int gravity) {
        hamburgerDrawer.openDrawer(gravity);
    }

    public void updateNav(int selected) {
        // The old item is unmarked before the new one is marked and stored, so the previously
        // active item does not stay highlighted.
        navigationView.setInactive(current);
        navigationView.setActive(selected);
        current = selected;

        // For example, moving to screen_news_sub shows the sub bar titled with R.string.news,
        // while moving to screen_news hides the sub bar.
        if (subViews.containsKey(selected)) {
            navigationView.showSubNav(true);
            navigationView.setTitle(subViews.get(selected));
        } else {
            navigationView.showSubNav(false);
        }
    }

    /**
     * Share image and message.
     */
    public void share() {
        String shareBody = activity.getString(R.string.share_message);
        Timber.d("Sharing: %s", shareBody);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        Uri bitmapUri = null;

        // The share picture is written to the media store to get a Uri other apps can read;
        // anything thrown here is logged and leaves bitmapUri null.
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.vtvgo_share);
            bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    bitmap, null, null));
        } catch (Throwable e) {
            Timber.e(e, "Got exception attempting to share image!");
        }

        if (bitmapUri != null) {
            Timber.d("Sharing: %s", bitmapUri);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        } else {
            Timber.d("Sharing text.");
            sharingIntent.setType("text/plain");
        }
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_header));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        track.share();
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.share_using)));
    }

    public void closeDrawer(int gravity) {
        hamburgerDrawer.closeDrawer(gravity);
    }

    /**
     * Only top-level screens are mapped; sub screen layouts and any other id give null.
     */
    private Path getScreen(int selected) {
        Path path = null;
        switch (selected) {
            case R.layout.screen_about:
                path = new AboutScreen();
                break;
            case R.layout.screen_fixtures:
                path = new FixturesScreen();
                break;
            case R.layout.screen_highlights:
                path = new HighlightsScreen();
                break;
            case R.layout.screen_live:
                path = new LiveScreen();
                break;
            case R.layout.screen_news:
                path = new NewsScreen();
                break;
            case R.layout.screen_privacy:
                path = new PrivacyScreen();
                break;
            case R.layout.screen_replay:
                path = new ReplayScreen();
                break;
            case R.layout.screen_scores:
                path = new ScoresScreen();
                break;
            case R.layout.screen_standings:
                path = new StandingsScreen();
                break;
            case R.layout.screen_terms:
                path = new TermsScreen();
                break;
        }
        return path;
    }

    public void goBack() {
        Flow.get(activity).goBack();
    }
}
