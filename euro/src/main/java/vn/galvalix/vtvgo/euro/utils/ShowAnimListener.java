/*
 * Completes opening the search bar once the growing circular reveal ends. The toolbar view becomes
 * visible and the fade-in is attached through setAnimation, which, unlike startAnimation, does not
 * start it immediately; ShowListListener waits on that fade-in.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

class ShowAnimListener implements Animator.AnimatorListener {
    final View view;
    final Animation animation;
    final SearchHelper helper;

    ShowAnimListener(SearchHelper helper, View view, Animation animation){

        this.helper = helper;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        view.setVisibility(View.VISIBLE);
        view.setAnimation(animation);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
