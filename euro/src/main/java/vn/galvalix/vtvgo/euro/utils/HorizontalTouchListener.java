/*
 * Passes every touch on the view to the HorizontalListView's gestureDetector and reports whether
 * that detector consumed the event.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.view.MotionEvent;
import android.view.View;

class HorizontalTouchListener implements View.OnTouchListener {
    final HorizontalListView listView;

    HorizontalTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return listView.gestureDetector.onTouchEvent(event);
    }
}
