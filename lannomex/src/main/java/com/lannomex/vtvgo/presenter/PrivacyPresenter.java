/*
 * Web view screen for the privacy page: it loads the address named by the privacy_uri resource and
 * records a privacy event when the presenter is created.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.PrivacyView;

@Layout(R.layout.screen_privacy)
public class PrivacyPresenter extends BaseWebViewPresenter<PrivacyView> {
    public PrivacyPresenter(RootActivity activity, Track track) {
        super(activity, R.string.privacy_uri, track);
        track.privacy();
    }
}
