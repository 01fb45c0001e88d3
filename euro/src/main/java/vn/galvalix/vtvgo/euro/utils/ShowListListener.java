/*
 * Shows the suggestion list when the fade-in animation ends, so the list appears only after the
 * toolbar has finished fading in; start and repeat events are ignored.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

class ShowListListener implements Animation.AnimationListener {

    final SearchHelper helper;
    final ListView list;
    ShowListListener(SearchHelper helper, ListView list){

        this.helper = helper;
        this.list = list;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
