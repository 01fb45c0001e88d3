/*
 * Saves one submitted query into the search history; SearchQueryListener runs it on its own
 * thread.
 */
package vn.galvalix.vtvgo.euro;

class SearchQueryRunnable implements Runnable {
	final SearchQueryListener parent;
	final String query;

    SearchQueryRunnable(SearchQueryListener parent, String query) {
		this.parent = parent;
		this.query = query;
	}

	@Override
	public void run() {
        parent.activity.historyManager.saveSearch(query);
	}
}
