/*
 * Tracks a gallery row's horizontal swipe offset and reports the row's item to the adapter's
 * SwipeActionListener when the swipe layout finishes opening. onUpdate must run before onOpen, or
 * the offset stays zero and nothing is reported.
 */
package unnamed;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

class GallerySwipeStateListener implements SwipeLayout.SwipeListener {
    final SwipeAdapter adapter;
    final SwipeViewHolder holder;
    final SwipeLayout swipeLayout;
    int swipeOffset;


    GallerySwipeStateListener(SwipeAdapter adapter, SwipeViewHolder holder, SwipeLayout swipeLayout) {
        this.adapter = adapter;
        this.holder = holder;
        this.swipeLayout = swipeLayout;
        this.swipeOffset = 0;
    }

    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
        // A positive and a negative left offset lead to the same action. An offset of exactly zero
        // reports nothing.
        if(swipeOffset > 0){

            try {
                // The position is read when the swipe opens, so a rebound row reports its current
                // item. An invalid position such as NO_POSITION makes get throw, and the exception
                // is swallowed.
                adapter.swipeListener.onSwipeAction(adapter.items.get(holder.getAdapterPosition()),this.swipeLayout, holder);
            } catch (Exception e){

            }
        } else if (swipeOffset < 0){
            try {
                adapter.swipeListener.onSwipeAction(adapter.items.get(holder.getAdapterPosition()),this.swipeLayout, holder);
            } catch (Exception e){

            }
        }
    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {
    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {
    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {
        this.swipeOffset = leftOffset;
    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float xVelocity, float yVelocity) {
    }
};
