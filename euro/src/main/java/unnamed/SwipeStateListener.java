/*
 * Tracks the horizontal drag of one swipe row. When the row fully opens, it plays a feedback
 * animation on the revealed side and reports the program to the adapter's actionListener. onUpdate
 * records the latest left offset and onClose resets it to 0, so onOpen can tell the direction from
 * its sign.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout.SwipeListener;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;

class SwipeStateListener implements SwipeListener {

    final EpgAdapter adapter;
    final SwipeLayout swipeLayout;
    /**
     * Last left offset of the surface, which is 0 when the row is closed.
     */
    int swipeOffset;

    SwipeStateListener(EpgAdapter adapter, SwipeLayout swipeLayout) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        this.swipeOffset = 0;
    }

    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {

    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {
        this.swipeOffset = 0;
    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {
        this.swipeOffset = leftOffset;
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
        // The row's tag holds its adapter position, which getProgram maps past a header row.
        Integer position = (Integer) swipeLayout.getTag();
        EpjModel model = adapter.getProgram(position);
        // The sign picks the side. For example, offset 120 uses bottom_swipe_view1 and
        // onSwipeRight, offset -120 uses bottom_swipe_view2 and onSwipeLeft, and offset 0 reports
        // nothing.
        if (this.swipeOffset > 0) {
            View layout = swipeLayout.findViewById(R.id.bottom_swipe_view1);
            // The cast requires the animation resource's root element to be a set.
            AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(swipeLayout.getContext(), R.anim.anim_vod_action);
            layout.startAnimation(animationSet);
            adapter.actionListener.onSwipeRight(model, this.swipeLayout);
            return;
        }
        if (this.swipeOffset < 0) {
            View layout = swipeLayout.findViewById(R.id.bottom_swipe_view2);
            AnimationSet animationSet2 = (AnimationSet) AnimationUtils.loadAnimation(swipeLayout.getContext(), R.anim.anim_vod_action);
            layout.startAnimation(animationSet2);
            adapter.actionListener.onSwipeLeft(model, this.swipeLayout);
        }
    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {

    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float xVelocity, float yVelocity) {
    }
}
