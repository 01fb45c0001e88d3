/*
 * Binds BaseVideoView's title, content and date text views, player, player holder, optional
 * recycler view and ad view to its fields. ButterKnife.inject in BaseVideoView.onFinishInflate
 * runs inject, and reset sets all seven back to null.
 */
package com.lannomex.vtvgo.ui.screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.kaltura.playersdk.PlayerViewController;
import com.lannomex.vtvgo.R;

/**
 * A class calling methods on the target object for every found, injectable view in the target
 * view's hierarchy.
 */
public class BaseVideoView$$ViewInjector<T extends BaseVideoView> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = (TextView) finder.castView(view, R.id.title, "field 'titleTextView'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'contentTextView'");
    target.contentTextView = (TextView) finder.castView(view, R.id.content, "field 'contentTextView'");
    view = (View) finder.findRequiredView(source, R.id.date, "field 'dateTextView'");
    target.dateTextView = (TextView) finder.castView(view, R.id.date, "field 'dateTextView'");
    view = (View) finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = (PlayerViewController) finder.castView(view, R.id.player, "field 'player'");
    view = (View) finder.findRequiredView(source, R.id.player_holder, "field 'holder'");
    target.holder = (LinearLayout) finder.castView(view, R.id.player_holder, "field 'holder'");
    // The recycler view is optional. With a layout lacking R.id.recycler_view, findOptionalView
    // returns null and castView passes that null through, so target.recyclerView stays null
    // instead of throwing.
    view = (View) finder.findOptionalView(source, R.id.recycler_view, null);
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    // The ad view is required even though the recycler view is not, so every layout for this view
    // needs an R.id.ad_view element.
    target.adView = (PublisherAdView) finder.castView(view, R.id.ad_view, "field 'adView'");
  }

  @Override
  public void reset(T target) {

    target.titleTextView = null;
    target.contentTextView = null;
    target.dateTextView = null;
    target.player = null;
    target.holder = null;
    target.recyclerView = null;
    target.adView = null;
  }
}
