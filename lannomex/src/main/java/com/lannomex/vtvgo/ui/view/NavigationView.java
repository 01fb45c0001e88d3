/*
 * A FrameLayout navigation bar that sends tab, hamburger, back and share taps to an injected
 * NavigationPresenter. The constructor gets the presenter from the activity's Dagger component.
 * onFinishInflate then binds the children, pads both top bars for the status bar, maps screen
 * layout ids to tab labels and puts a tiled background on the top bar. The presenter and callers
 * refer to screens by layout resource id: goTo receives one, setActive and setInactive look one up
 * to dim or brighten a label, and showSubNav slides between the main and sub top bars. Both
 * injection steps are skipped in edit mode.
 */
package com.lannomex.vtvgo.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.util.AnimationAdapter;
import com.lannomex.vtvgo.ui.util.SystemBarUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class NavigationView extends FrameLayout {
  @Inject NavigationPresenter presenter;

  @InjectView(R.id.navbar) public ViewGroup navbar;
  @InjectView(R.id.top_navbar) View topNavbar;
  @InjectView(R.id.top_sub_navbar) View topSubNavbar;
  @InjectView(R.id.hamburger) View hamburger;
  @InjectView(R.id.nav_highlights) TextView highlights;
  @InjectView(R.id.nav_news) TextView news;
  @InjectView(R.id.nav_live) TextView live;
  @InjectView(R.id.nav_replay) TextView replay;
  @InjectView(R.id.nav_scores) TextView scores;
  @InjectView(R.id.nav_fixtures) TextView fixtures;
  @InjectView(R.id.nav_standings) TextView standings;
  @InjectView(R.id.subnav_title) TextView title;

  /**
   * Keyed by layout resource id. A sub-screen layout such as screen_live_sub maps to the same
   * label as screen_live, so the parent tab stays lit on its sub-screens. Ids that are not in the
   * map are ignored by setActive and setInactive.
   */
  private Map<Integer,TextView> views = new HashMap<>();

  public NavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout editor provides no Dagger component, so injection runs only in a real app
    // context.
    if (!isInEditMode()) {
      ((RootActivityComponent) DaggerService.getDaggerComponent(getContext())).inject(this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (!isInEditMode()) {
      // Must run before the padding and map code below, because those read the fields it fills.
      ButterKnife.inject(this);

      SystemBarUtil.addStatusBarPadding(getContext(), topNavbar);
      SystemBarUtil.addStatusBarPadding(getContext(), topSubNavbar);
      requestLayout();

      // Populated once per inflation. put with an existing key would replace the earlier label.
      views.put(R.layout.screen_highlights, highlights);
      views.put(R.layout.screen_highlights_sub, highlights);
      views.put(R.layout.screen_news, news);
      views.put(R.layout.screen_live, live);
      views.put(R.layout.screen_live_sub, live);
      views.put(R.layout.screen_replay, replay);
      views.put(R.layout.screen_replay_sub, replay);
      views.put(R.layout.screen_scores, scores);
      views.put(R.layout.screen_fixtures, fixtures);
      views.put(R.layout.screen_standings, standings);

      // Make background loop.
      final BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.vtv_background_monogram);
      // Minimum width and height of 0 keep the bitmap's pixel size from setting the top bar's
      // minimum size, so the tiled background can fill any height.
      final BitmapDrawable newBackground = new BitmapDrawable(getResources(), background.getBitmap()) {
        @Override public int getMinimumWidth() { return 0; }
        @Override public int getMinimumHeight() { return 0; }
      };
      // A new BitmapDrawable does not tile by default, so the tile modes of the resource drawable
      // are copied over.
      newBackground.setTileModeXY(background.getTileModeX(), background.getTileModeY());
      topNavbar.setBackgroundDrawable(newBackground);
    }
  }

  /**
   * For example, setActive(R.layout.screen_replay_sub) raises the replay label to alpha 1.0. No
   * other label changes, so the caller must call setInactive for the tab it is leaving.
   */
  public void setActive(int layout) {
    Timber.d("setActive(%d)", layout);
    TextView item = views.get(layout);
    if (item != null) {
      Timber.d("Set to white: %s", item);
      item.setAlpha(1.0f);
    }
  }

  /**
   * The label is dimmed to alpha 0.3 rather than hidden, so it can still be tapped.
   */
  public void setInactive(int layout) {
    Timber.d("setInactive(%d)", layout);
    TextView item = views.get(layout);
    if (item != null) {
      Timber.d("Set to gray: %s", item);
      item.setAlpha(0.3f);
    }
  }

  @OnClick(R.id.hamburger) void hamburger() {
    Timber.d("Open Hamburger");
    presenter.openDrawer(Gravity.LEFT);
  }

  /**
   * Each tab navigates to its top-level screen layout, never to a _sub variant.
   */
  @OnClick(R.id.nav_highlights) void highlights() {
    presenter.goTo(R.layout.screen_highlights);
  }

  @OnClick(R.id.nav_news) void news() {
    presenter.goTo(R.layout.screen_news);
  }

  @OnClick(R.id.nav_live) void live() {
    presenter.goTo(R.layout.screen_live);
  }

  @OnClick(R.id.nav_replay) void replay() {
    presenter.goTo(R.layout.screen_replay);
  }

  @OnClick(R.id.nav_scores) void scores() {
    presenter.goTo(R.layout.screen_scores);
  }

  @OnClick(R.id.nav_fixtures) void fixtures() {
    presenter.goTo(R.layout.screen_fixtures);
  }

  @OnClick(R.id.nav_standings) void standings() {
    presenter.goTo(R.layout.screen_standings);
  }

  @OnClick(R.id.back_button) void back() {
    presenter.goBack();
  }

  @OnClick(R.id.share_button) void share() {
    presenter.share();
  }

  /**
   * Does the same thing as share; each top bar has its own share button.
   */
  @OnClick(R.id.sub_share_button) void subShare() {
    presenter.share();
  }

  public void setPresenter(NavigationPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * When show is true, the sub bar slides in from one side and the main bar is set to GONE once
   * its slide-out ends. When false, the main bar slides back and the sub bar is set to GONE when
   * the incoming animation ends. The incoming bar is made VISIBLE first so it is drawn while it
   * slides.
   */
  public void showSubNav(boolean show) {
    if (show) {
      topSubNavbar.setVisibility(VISIBLE);
      Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
      Animation oldAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
      topSubNavbar.setAnimation(anim);
      topNavbar.setAnimation(oldAnim);
      oldAnim.setAnimationListener(new AnimationAdapter() {
        @Override public void onAnimationEnd(Animation animation) {
          topNavbar.setVisibility(GONE);
        }
      });
    } else {
      topNavbar.setVisibility(VISIBLE);
      Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
      Animation oldAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
      topSubNavbar.setAnimation(oldAnim);
      topNavbar.setAnimation(anim);
      anim.setAnimationListener(new AnimationAdapter() {
        @Override public void onAnimationEnd(Animation animation) {
          topSubNavbar.setVisibility(GONE);
        }
      });
    }

    topSubNavbar.animate();
    topNavbar.animate();
  }

  /**
   * Takes a string resource id, not text, and sets it on the sub bar's title.
   */
  public void setTitle(int resource) {
    title.setText(resource);
  }
}
