/*
 * Feed list screen for highlights, built on BaseListPresenter. reload asks the base class to load
 * the feed named by the partner_id and highlights_feed_id resources. trackScreen reports the
 * highlights screen. A tapped row at a given position opens a HighlightsSubScreen that carries
 * that position and the loaded feedItems.
 */
package com.lannomex.vtvgo.presenter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.screen.HighlightsSubScreen;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.HighlightsView;

import flow.path.Path;

import timber.log.Timber;

@Layout(R.layout.screen_highlights)
public class HighlightsPresenter extends BaseListPresenter<HighlightsView> {

    public HighlightsPresenter(RootActivity activity, Kaltura restClient, NavigationPresenter footerPresenter, Track track) {
        super(activity, restClient, footerPresenter, track);
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
    }

    @Override
    public void reload() {
        Timber.d("Loading feed.");
        // The resources come from the view, so reload can only run while a view is attached.
        Resources res = getView().getResources();
        load(res.getString(R.string.partner_id), res.getString(R.string.highlights_feed_id));
    }

    @Override
    protected void trackScreen() {
        track.highlights();
    }

    @Override
    @NonNull
    protected Path getPath(int position) {
        return new HighlightsSubScreen(position, feedItems);
    }
}
