package vn.galvalix.vtvgo.euro.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Frees a screen's view tree when the screen goes away: each background drawable lets go of its
 * view and the groups drop their children, so the old views and their bitmaps can be collected.
 */
public class LoadingHelper {

	/**
	 * A null view (no view inflated yet) is ignored.
	 */
	public static void releaseViews(View view) {
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			// Stops the drawable from holding a reference back to its view.
			view.getBackground().setCallback(null);
		}
		// an AdapterView does not support removeAllViews
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children are released before removeAllViews, since after it getChildAt finds
				// nothing. An AdapterView's children are not walked either.
				releaseViews(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}
}
