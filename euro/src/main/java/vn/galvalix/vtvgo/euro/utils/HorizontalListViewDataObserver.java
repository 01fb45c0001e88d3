/*
 * Forwards adapter notifications to a HorizontalListView. A change marks its data as changed and
 * lays it out again, while invalidation resets the view instead. Both clear lowDataNotified and
 * the pressed child first.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver { 

	final HorizontalListView listView;

	HorizontalListViewDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}
	@Override
	public void onChanged() {
		listView.dataChanged = true;
		listView.lowDataNotified = false;
		listView.unpressTouchedChild();
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.lowDataNotified = false;
		listView.unpressTouchedChild();
		// Here reset takes the place of setting dataChanged, which onChanged does.
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
