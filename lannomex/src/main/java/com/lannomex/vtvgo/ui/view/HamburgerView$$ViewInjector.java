package com.lannomex.vtvgo.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.lannomex.vtvgo.R;

public class HamburgerView$$ViewInjector<T extends HamburgerView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so every item listed here must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.hamburger_menu, "field 'hamburgerMenu'");
    target.hamburgerMenu = view;
    view = finder.findRequiredView(source, 2131689642, "method 'hamburgerHighlights'");
    // The debouncing listener drops quick repeat taps, so a double tap does not navigate twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerHighlights();
        }
      });
    view = finder.findRequiredView(source, 2131689643, "method 'hamburgerNews'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerNews();
        }
      });
    view = finder.findRequiredView(source, 2131689644, "method 'hamburgerLive'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerLive();
        }
      });
    view = finder.findRequiredView(source, 2131689645, "method 'hamburgerReplay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerReplay();
        }
      });
    view = finder.findRequiredView(source, 2131689646, "method 'hamburgerScores'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerScores();
        }
      });
    view = finder.findRequiredView(source, 2131689647, "method 'hamburgerFixtures'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerFixtures();
        }
      });
    view = finder.findRequiredView(source, 2131689648, "method 'hamburgerStandings'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerStandings();
        }
      });
    view = finder.findRequiredView(source, 2131689649, "method 'hamburgerAbout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerAbout();
        }
      });
    // Terms is bound before privacy here; the order does not matter because each handler is
    // independent.
    view = finder.findRequiredView(source, 2131689651, "method 'hamburgerTerms'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerTerms();
        }
      });
    view = finder.findRequiredView(source, 2131689650, "method 'hamburgerPrivacy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerPrivacy();
        }
      });
  }

  /**
   * Reset clears only the field; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.hamburgerMenu = null;
  }
}
