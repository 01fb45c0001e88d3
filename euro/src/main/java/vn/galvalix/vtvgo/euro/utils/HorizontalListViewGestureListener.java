/*
 * Turns gestures on a HorizontalListView into changes to that view. Down and fling go straight to
 * the view's own handlers. A scroll moves its nextX and asks for a layout. Taps and long presses
 * are mapped from touch coordinates to a visible child and its adapter position before the item
 * listeners are called. The scroll, tap and long-press handlers each clear the pressed child
 * first.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    final HorizontalListView listView;
    
    HorizontalListViewGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }
    
    @Override
    public boolean onDown(MotionEvent event) {
        return listView.handleDown(event);
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		listView.setParentInterceptBlocked(true);
		listView.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
        listView.unpressTouchedChild();
        // distanceX is the previous x minus the current x, so a 12-pixel drag to the left adds 12
        // to nextX. The truncated value is added here while the rounded value goes to
        // updateOverscroll. Children only move when the requested layout runs.
        listView.nextX += (int) distanceX;
        listView.updateOverscroll(Math.round(distanceX));
        listView.requestLayout();
        
		return true;
	}
    
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        listView.unpressTouchedChild();
        AdapterView.OnItemClickListener itemClickListener = listView.getOnItemClickListener();
        // A negative index is treated as no child under the finger. Adding firstAdapterIndex turns
        // a child index into an adapter position: child 2 with firstAdapterIndex 10 is position
        // 12.
        int index = listView.childIndexAt((int) event.getX(), (int) event.getY());
        
        if (index >= 0 && !listView.touchBlocked)
        {
        	View view = listView.getChildAt(index);
        	int position = listView.firstAdapterIndex + index;
        	
        	if (itemClickListener != null)
        	{                    
        		itemClickListener.onItemClick(listView, view, position, listView.adapter.getItemId(position));
        		// Returning here means the whole view's click listener is not called once an item
        		// listener has taken the tap.
        		return true;
        	}                
        }
        
        
        // Reached when no child was hit or no item listener is set. The view-level click listener
        // then fires, yet false is still returned.
        if (listView.clickListener != null && !listView.touchBlocked)
        	listView.clickListener.onClick(listView);
        return false;
    }   
    
    @Override
    public void onLongPress(MotionEvent event) {
        listView.unpressTouchedChild();
        int index = listView.childIndexAt((int) event.getX(), (int) event.getY());
        if (index >= 0 && !listView.touchBlocked) {
            View view = listView.getChildAt(index);
            AdapterView.OnItemLongClickListener itemLongClickListener = listView.getOnItemLongClickListener();
            if (itemLongClickListener != null) {
                int position = listView.firstAdapterIndex + index;                
                // Haptic feedback is given only when the long-click listener reports that it
                // consumed the press.
                if (itemLongClickListener.onItemLongClick(listView, view, position, listView.adapter.getItemId(position)))
                    listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
    }    
}
