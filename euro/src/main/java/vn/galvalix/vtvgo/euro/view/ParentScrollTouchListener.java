package vn.galvalix.vtvgo.euro.view;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Item touch listener that only stops ancestor views from taking over drags. It never claims an
 * event itself, so the RecyclerView keeps handling its own scrolling.
 */
class ParentScrollTouchListener implements RecyclerView.OnItemTouchListener {
    final VideoLibraryFragment fragment;

    ParentScrollTouchListener(VideoLibraryFragment videoLibraryFragment) {
        this.fragment = videoLibraryFragment;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // It falls through to return false, so the event is still delivered normally.
            case MotionEvent.ACTION_MOVE:
                // on a move gesture, keep the parent from taking over the touch events
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
