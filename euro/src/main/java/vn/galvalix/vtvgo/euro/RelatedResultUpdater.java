package vn.galvalix.vtvgo.euro;

import android.content.res.Configuration;

import vn.galvalix.vtvgo.euro.model.VODRelated.service.VODGetRelatedModelService;

/**
 * Appends a fetched page of related videos to the end of the activity's adapter, advances
 * relatedPage by one, and stores the adapter back on the App so both refer to the same one.
 */
class RelatedResultUpdater implements Runnable {
    final RelatedLoader loader;
    final App app;
    final VODGetRelatedModelService service;

    RelatedResultUpdater(RelatedLoader loader, App app, VODGetRelatedModelService service) {
        this.loader = loader;
        this.app = app;
        this.service = service;
    }

    @Override
    public void run() {
        if (app.relatedAdapter != null) {
            // In landscape the activity first takes the App's shared adapter, so the page is
            // appended to the list that PlaylistListener reads.
            if (loader.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            	loader.activity.adapter = app.relatedAdapter;

            if (loader.activity.adapter != null) {
            	loader.activity.adapter.insertItems(service.getResult(), loader.activity.adapter.getAdapterItemCount());
            	// Example: after page 2 is appended, relatedPage becomes 3 and is stored as the
            	// adapter position that the next RelatedLoader requests.
            	loader.activity.relatedPage = loader.activity.relatedPage + 1;
            	loader.activity.adapter.setPosition(loader.activity.relatedPage);
            	app.relatedAdapter = loader.activity.adapter;
            }
        }
    }
}
