/*
 * Web view screen for one news post: it opens the url given to the constructor as is and reports a
 * news event with that url.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.NewsSubView;

@Layout(R.layout.screen_news_sub)
public class NewsSubPresenter extends BaseWebViewPresenter<NewsSubView> {
    public NewsSubPresenter(RootActivity activity, String url, Track track) {
        super(activity, url, track);
        track.news(url);
    }
}
