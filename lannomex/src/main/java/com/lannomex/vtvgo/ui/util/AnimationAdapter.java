package com.lannomex.vtvgo.ui.util;

import android.view.animation.Animation;

/**
 * An AnimationListener whose methods do nothing, so callers override only the ones they need.
 */
public abstract class AnimationAdapter implements Animation.AnimationListener {

    /**
     * The bodies are empty, so an override need not call super.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
