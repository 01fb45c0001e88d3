/*
 * Finishes closing the search bar once the shrinking circular reveal ends: it fades out the
 * toolbar view, then hides the search container and the suggestion list.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.RelativeLayout;

class HideAnimListener implements Animator.AnimatorListener {

    final SearchHelper helper;
    final View view;
    final Animation animation;
    final RelativeLayout layout;
    final   ListView list;

    HideAnimListener(SearchHelper helper,View view, Animation animation, RelativeLayout layout, ListView list){

        this.helper = helper;
        this.view = view;
        this.animation = animation;
        this.layout = layout;
        this.list = list;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The fade-out is started before the view is set INVISIBLE, and it still plays because a
        // parent draws an animating child. GONE on the container and list also removes them from
        // layout.
        view.startAnimation(animation);
        view.setVisibility(View.INVISIBLE);

        layout.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
