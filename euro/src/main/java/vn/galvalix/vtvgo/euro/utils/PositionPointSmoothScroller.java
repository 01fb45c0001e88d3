/*
 * Smooth scroller that asks the given LinearLayoutManagerWithSmoothScroller which direction leads
 * to a target position.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

class PositionPointSmoothScroller extends LinearSmoothScroller {

    final LinearLayoutManagerWithSmoothScroller layoutManager;

    public PositionPointSmoothScroller(LinearLayoutManagerWithSmoothScroller m, Context context) {
        super(context);
        layoutManager = m;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
