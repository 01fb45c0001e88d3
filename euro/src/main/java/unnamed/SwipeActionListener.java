/*
 * Callback told when a gallery row's swipe layout opens, with the row's item, swipe layout and
 * holder.
 */
package unnamed;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;

public interface SwipeActionListener {
	void onSwipeAction(Result data, SwipeLayout swipeLayout, SwipeViewHolder holder);
}
