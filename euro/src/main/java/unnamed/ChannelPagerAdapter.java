/*
 * Supplies the three fixed pages of a tabbed pager: the first two are ChannelDetailFragment
 * instances built for sort values 1 and 2, the third a GalleryFragment.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ChannelPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page titles indexed by position; getPageTitle reads this array directly, so its length has
     * to match getCount.
     */
    public static String[] titles = new String[]{"MỚI NHẤT", "NÓNG NHẤT", "TRỌN BỘ"};
    private Context context;

    public ChannelPagerAdapter(FragmentManager fm, Context context)
    {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int index)
    {
        Fragment fragment = null;
        switch (index)
        {
            case 0:
                fragment = ChannelDetailFragment.newInstanceForSort(1);
                break;

            case 1:
                fragment = ChannelDetailFragment.newInstanceForSort(2);
                break;
            case 2:
                fragment = new GalleryFragment();
                break;
            // Any index outside 0 to 2 falls back to the first page's fragment.
            default:
                fragment = ChannelDetailFragment.newInstanceForSort(1);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount()
    {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {

        return titles[position];
    }
}
