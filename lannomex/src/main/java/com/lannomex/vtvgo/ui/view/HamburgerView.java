/*
 * Navigation drawer view. Dagger supplies a NavigationPresenter at construction, and ButterKnife
 * binds the menu container and click handlers once the view is inflated. Each menu item asks the
 * presenter to go to a screen layout and then close the left drawer, so the presenter must be
 * injected before any click arrives.
 */
package com.lannomex.vtvgo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.util.SystemBarUtil;

import javax.inject.Inject;

public class HamburgerView extends LinearLayout {

    @Inject
    NavigationPresenter presenter;

    @InjectView(R.id.hamburger_menu)
    View hamburgerMenu;

    /**
     * Injection is skipped in the layout editor, so the presenter stays null in previews.
     */
    public HamburgerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            RootActivityComponent component = DaggerService.getDaggerComponent(getContext());
            component.inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.inject(this);
            SystemBarUtil.addStatusBarMargin(getContext(), hamburgerMenu);
        }
    }

    /**
     * Every handler follows the same order: navigate first, then close the drawer.
     */
    @OnClick(R.id.hamburger_highlights)
    void hamburgerHighlights() {
        presenter.goTo(R.layout.screen_highlights);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_news)
    void hamburgerNews() {
        presenter.goTo(R.layout.screen_news);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_live)
    void hamburgerLive() {
        presenter.goTo(R.layout.screen_live);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_replay)
    void hamburgerReplay() {
        presenter.goTo(R.layout.screen_replay);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_scores)
    void hamburgerScores() {
        presenter.goTo(R.layout.screen_scores);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_fixtures)
    void hamburgerFixtures() {
        presenter.goTo(R.layout.screen_fixtures);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_standings)
    void hamburgerStandings() {
        presenter.goTo(R.layout.screen_standings);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_about)
    void hamburgerAbout() {
        presenter.goTo(R.layout.screen_about);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_privacy)
    void hamburgerPrivacy() {
        presenter.goTo(R.layout.screen_privacy);
        hamburgerClose();
    }

    @OnClick(R.id.hamburger_terms)
    void hamburgerTerms() {
        presenter.goTo(R.layout.screen_terms);
        hamburgerClose();
    }

    /**
     * Gravity.LEFT selects the drawer on the left edge.
     */
    void hamburgerClose() {
        presenter.closeDrawer(Gravity.LEFT);
    }
}
