/*
 * Holds a HorizontalListView and, when run, only asks it for a new layout.
 */
package vn.galvalix.vtvgo.euro.utils;

class HorizontalListViewLayoutRunnable implements Runnable {

	final HorizontalListView listView;

	HorizontalListViewLayoutRunnable(HorizontalListView listView) {
		this.listView = listView;

	}

	@Override
	public void run() {
		listView.requestLayout();
	}
}
