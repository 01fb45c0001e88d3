/*
 * Restarts background work in the fragment shown by DetailChanelActivity's pager: a
 * GalleryFragment gets its scroll thread restarted and a ChannelDetailFragment its refresh thread.
 * instantiateItem is used to obtain the fragment at a given position.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v4.view.ViewPager;

import unnamed.ChannelDetailFragment;
import unnamed.GalleryFragment;

class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailChanelActivity activity;

    ChannelPageChangeListener(DetailChanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires only once the pager rests exactly on page 2, with no offset, while the activity's
        // pageState is 2; setting pageState to 1 below stops later at-rest scroll callbacks on
        // that page from restarting the thread again.
        if (position == 2 && positionOffset == 0 && positionOffsetPixels == 0 && activity.pageState == 2) {
            Object obj = activity.viewPager.getAdapter().instantiateItem(activity.viewPager, 2);
            if (obj instanceof GalleryFragment)
                ((GalleryFragment) obj).restartScrollThread();
            else if (obj instanceof ChannelDetailFragment) {
                ((ChannelDetailFragment) obj).startRefreshThread();
            }
            activity.pageState = 1;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Object obj = activity.viewPager.getAdapter().instantiateItem(activity.viewPager, position);
        if (obj instanceof GalleryFragment)
            ((GalleryFragment) obj).restartScrollThread();
        else if (obj instanceof ChannelDetailFragment) {
            ((ChannelDetailFragment) obj).startRefreshThread();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
