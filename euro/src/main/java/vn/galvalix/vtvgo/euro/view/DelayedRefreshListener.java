/*
 * Answers a swipe-to-refresh on the VOD main fragment by posting a DelayedLoadRunnable two seconds
 * later, which reloads the app list.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class DelayedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VodMainFragment fragment;

    DelayedRefreshListener(VodMainFragment vodMainFragment) {
        this.fragment = vodMainFragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new DelayedLoadRunnable(this), 2000L);
    }
}
