/*
 * On the main thread, appends one batch of load-more results to the end of the news list and moves
 * the page counter forward.
 */
package unnamed;

import java.util.List;

class NewsAddItemsRunnable implements Runnable {

    final NewsLoadMoreRunnable owner;
    final List items;

    NewsAddItemsRunnable(NewsLoadMoreRunnable owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        // The batch is inserted at the adapter's current item count, so it is added after the
        // existing rows.
        owner.owner.owner.adapter.insertItems(items, owner.owner.owner.adapter.getAdapterItemCount());
        // The page advances only after a batch has been added. For example, page 2 loaded and
        // added leaves page at 3 for the next load-more.
        owner.owner.owner.page++;
    }
}
