/*
 * Web view presenter for the about screen: passes the about_uri string resource to the base
 * presenter and records an about event when constructed.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.AboutView;

@Layout(R.layout.screen_about)
public class AboutPresenter extends BaseWebViewPresenter<AboutView> {
    public AboutPresenter(RootActivity activity, Track track) {
        super(activity, R.string.about_uri, track);
        track.about();
    }
}
