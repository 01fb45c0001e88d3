package vn.galvalix.vtvgo.euro.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Turns gesture events into list view actions; each callback delegates to or updates state on the
 * owning HorizontalListView.
 */
class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    final HorizontalListView listView;
    
    HorizontalListViewGestureListener(HorizontalListView horizontallv) {
        listView = horizontallv;
    }
    
    @Override
    public boolean onDown(MotionEvent event) {
        return listView.handleDown(event);
    }
    
    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return listView.handleFling(motionevent, motionevent1, f, f1);
    }

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// A horizontal drag takes over the scroll from the parent before the list moves.
		listView.setParentScrollAble(true);
		listView.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
        listView.unpressTouchedChild();
        // distanceX is positive when the finger moves left, so adding it moves the offset toward
        // later items.
        listView.nextX += (int) distanceX;
        // Rounded separately from the truncated cast above, so the overscroll amount can differ
        // from the offset change by one pixel.
        int i = Math.round(distanceX);
        listView.updateOverscroll(i);
        listView.requestLayout();
        
		return true;
	}
    
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        listView.unpressTouchedChild();
        AdapterView.OnItemClickListener onitemclicklistener = listView.getOnItemClickListener();
        int i = listView.childIndexAt((int) event.getX(), (int) event.getY());
        
        // A tap off every child, or while touch is blocked, skips the item click.
        if (i >= 0 && !listView.touchBlocked)
        {
        	View view = listView.getChildAt(i);
        	// The child index counts only visible children; adding the first visible adapter index
        	// gives the adapter position, e.g. child 2 with first index 10 is position 12.
        	int j = listView.firstAdapterIndex + i;
        	
        	if (onitemclicklistener != null)
        	{                    
        		onitemclicklistener.onItemClick(listView, view, j, listView.adapter.getItemId(j));
        		return true;
        	}                
        }
        
        
        // Runs when the tap hits no child or no item listener is set, so the whole-view click
        // listener serves as a fallback.
        if (listView.clickListener != null && !listView.touchBlocked)
        	listView.clickListener.onClick(listView);
        // False here even when the click listener ran, so only an item click reports the tap as
        // consumed.
        return false;
    }   
    
    @Override
    public void onLongPress(MotionEvent event) {
        listView.unpressTouchedChild();
        int i = listView.childIndexAt((int) event.getX(), (int) event.getY());
        if (i >= 0 && !listView.touchBlocked) {
            View view = listView.getChildAt(i);
            AdapterView.OnItemLongClickListener onitemclicklistener = listView.getOnItemLongClickListener();
            if (onitemclicklistener != null) {
                int j = listView.firstAdapterIndex + i;                
                // Haptic feedback fires only when the listener reports the long press as handled.
                if (onitemclicklistener.onItemLongClick(listView, view, j, listView.adapter.getItemId(j)))
                    listView.performHapticFeedback(0);
            }
        }
    }    
}
