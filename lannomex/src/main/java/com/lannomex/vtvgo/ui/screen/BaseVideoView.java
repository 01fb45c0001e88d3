/*
 * Base for a video page that binds its views and loads the player into the hosting Activity once
 * inflation finishes. It tears the player down on detach, and both steps are skipped in edit mode.
 */
package com.lannomex.vtvgo.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.kaltura.playersdk.PlayerViewController;
import com.lannomex.vtvgo.R;

public class BaseVideoView extends LinearLayout {
  @InjectView(R.id.title)
  public TextView titleTextView;
  @InjectView(R.id.content)
  public TextView contentTextView;
  @InjectView(R.id.date)
  public TextView dateTextView;
  @InjectView(R.id.player)
  public PlayerViewController player;
  @InjectView(R.id.player_holder)
  public LinearLayout holder;
  @Optional
  @InjectView(R.id.recycler_view)
  public RecyclerView recyclerView;
  @InjectView(R.id.ad_view) public PublisherAdView adView;

  public BaseVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (!isInEditMode()) {
      ButterKnife.inject(this);
      // Runs after inject so player is set; the Activity comes from unwrapping the view's context.
      player.loadPlayerIntoActivity(getActivity());
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      player.removePlayer();
      removeView(player);
      // From here on the player field is null.
      player = null;
    }
    super.onDetachedFromWindow();
  }

  public Activity getActivity() {
    Context context = getContext();
    // Walks the wrapper chain. A theme wrapper around an Activity fails the first check, and its
    // base context is the Activity, which is returned on the next pass. A chain ending in a
    // non-wrapper context returns null.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
