/*
 * Pager adapter for SearchActivity backed by two parallel lists: addPage appends a fragment and
 * its title at the same index, getItem and getPageTitle read them back by position, and the page
 * count is the number of fragments added. Pages must be added before the pager asks for them.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class SearchPagerAdapter extends FragmentPagerAdapter {
	final SearchActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();

    public SearchPagerAdapter(SearchActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

	@Override
	public Fragment getItem(final int index) {
		return fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	public void addPage(final Fragment fragment, final String title) {
        fragments.add(fragment);
        titles.add(title);
	}


	@Override
	public CharSequence getPageTitle(final int position) {
		return titles.get(position);

	}

}
