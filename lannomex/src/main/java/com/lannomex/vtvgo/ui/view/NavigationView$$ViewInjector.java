/*
 * Connects a NavigationView to its child views and click handlers, and later disconnects them. The
 * inject method looks up each child by resource id under source, checks its type where the field
 * is narrower than View, and stores it in the matching field of target. The tab, hamburger, back
 * and share views also get listeners that call the handler method of the same name on target. The
 * reset method clears only the fields, so the listeners stay attached to their views.
 */
package com.lannomex.vtvgo.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lannomex.vtvgo.R;

public class NavigationView$$ViewInjector<T extends com.lannomex.vtvgo.ui.view.NavigationView> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for each lookup, so every assignment and listener must come
   * right after its own findRequiredView call. The quoted description names the field or method,
   * so a missing id reports which one could not be bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView rejects a view that is not a ViewGroup, so a layout change that swaps this
    // container for a plain View fails here rather than later.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = (android.view.ViewGroup) finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.top_navbar, "field 'topNavbar'");
    // Needs no cast because topNavbar is declared as a plain View, as are topSubNavbar and
    // hamburger below.
    target.topNavbar = view;
    view = finder.findRequiredView(source, R.id.top_sub_navbar, "field 'topSubNavbar'");
    target.topSubNavbar = view;
    // Its description names both a field and a method because this id binds the field and also
    // wires the hamburger() click handler.
    view = finder.findRequiredView(source, R.id.hamburger, "field 'hamburger' and method 'hamburger'");
    target.hamburger = view;
    // DebouncingOnClickListener drops taps that repeat too quickly, so a fast double tap calls the
    // handler once. The listener captures the final target, so it keeps a reference to the
    // NavigationView.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburger();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_highlights, "field 'highlights' and method 'highlights'");
    // The cast result goes to the field, while the listener is set on the uncast view. Both refer
    // to the same object.
    target.highlights = (android.widget.TextView) finder.castView(view, R.id.nav_highlights, "field 'highlights'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.highlights();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_news, "field 'news' and method 'news'");
    target.news = (android.widget.TextView) finder.castView(view, R.id.nav_news, "field 'news'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.news();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_live, "field 'live' and method 'live'");
    target.live = (android.widget.TextView) finder.castView(view, R.id.nav_live, "field 'live'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.live();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_replay, "field 'replay' and method 'replay'");
    target.replay = (android.widget.TextView) finder.castView(view, R.id.nav_replay, "field 'replay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.replay();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_scores, "field 'scores' and method 'scores'");
    target.scores = (android.widget.TextView) finder.castView(view, R.id.nav_scores, "field 'scores'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.scores();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_fixtures, "field 'fixtures' and method 'fixtures'");
    target.fixtures = (android.widget.TextView) finder.castView(view, R.id.nav_fixtures, "field 'fixtures'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.fixtures();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_standings, "field 'standings' and method 'standings'");
    target.standings = (android.widget.TextView) finder.castView(view, R.id.nav_standings, "field 'standings'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.standings();
        }
      });
    // The subnav title is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.subnav_title, "field 'title'");
    target.title = (android.widget.TextView) finder.castView(view, R.id.subnav_title, "field 'title'");
    // Only a click handler is bound for the back button, with no field, so reset has nothing to
    // clear for it. The same holds for both share buttons.
    view = finder.findRequiredView(source, R.id.back_button, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.share_button, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
    // The sub bar's share button has its own handler, subShare, separate from share above.
    view = finder.findRequiredView(source, R.id.sub_share_button, "method 'subShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.subShare();
        }
      });
  }

  /**
   * Sets every bound field to null, including the navbar field that is public. The click listeners
   * added in inject are not removed and still point at target.
   */
  @Override public void reset(T target) {
    target.navbar = null;
    target.topNavbar = null;
    target.topSubNavbar = null;
    target.hamburger = null;
    target.highlights = null;
    target.news = null;
    target.live = null;
    target.replay = null;
    target.scores = null;
    target.fixtures = null;
    target.standings = null;
    target.title = null;
  }
}
