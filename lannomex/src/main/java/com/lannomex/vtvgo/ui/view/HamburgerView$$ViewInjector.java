/*
 * Binds HamburgerView's menu container field and wires each menu item's click to the matching
 * HamburgerView method. It looks up every view by id inside the given source.
 */
package com.lannomex.vtvgo.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.lannomex.vtvgo.R;

public class HamburgerView$$ViewInjector<T extends HamburgerView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, and its description string names the field or method in the error
   * raised when that id is absent from the layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // hamburgerMenu is the only field that is assigned; the other ids only receive click
    // listeners.
    view = finder.findRequiredView(source, R.id.hamburger_menu, "field 'hamburgerMenu'");
    target.hamburgerMenu = view;
    view = finder.findRequiredView(source, R.id.hamburger_highlights, "method 'hamburgerHighlights'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap triggers only
    // one navigation and one drawer close.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The target is captured as final, so each listener calls back into the same
          // HamburgerView instance.
          target.hamburgerHighlights();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_news, "method 'hamburgerNews'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerNews();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_live, "method 'hamburgerLive'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerLive();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_replay, "method 'hamburgerReplay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerReplay();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_scores, "method 'hamburgerScores'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerScores();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_fixtures, "method 'hamburgerFixtures'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerFixtures();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_standings, "method 'hamburgerStandings'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerStandings();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_about, "method 'hamburgerAbout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerAbout();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_terms, "method 'hamburgerTerms'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hamburgerTerms();
        }
      });
    view = finder.findRequiredView(source, R.id.hamburger_privacy, "method 'hamburgerPrivacy'");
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
   * Clears only the field reference; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.hamburgerMenu = null;
  }
}
