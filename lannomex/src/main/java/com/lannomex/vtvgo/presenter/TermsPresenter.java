/*
 * Presenter for the terms screen: every constructed instance records one terms event on Track,
 * after the base web view presenter has received its URI resource id.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.TermsView;

/**
 * Terms page loaded from the terms_uri string resource.
 */
@Layout(R.layout.screen_terms)
public class TermsPresenter extends BaseWebViewPresenter<TermsView> {
    public TermsPresenter(RootActivity activity, Track track) {
        super(activity, R.string.terms_uri, track);
        track.terms();
    }
}
