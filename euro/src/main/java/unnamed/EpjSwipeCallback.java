/*
 * Callback that receives the swiped program model and its swipe row, with one method for each
 * swipe direction.
 */
package unnamed;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.model.epj.EpjModel;

public interface EpjSwipeCallback {

    void onSwipeRight(EpjModel model, SwipeLayout layout);

    void onSwipeLeft(EpjModel model, SwipeLayout layout);

}
