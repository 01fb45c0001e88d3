/*
 * Supplies the news tab pages. Each position gets a new NewsListFragment whose KEY_PAGE argument
 * names the tab, while the page count and titles come from the news_tab_titles_arr string array.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import vn.galvalix.vtvgo.euro.R;

public class TabPagerAdapter extends FragmentPagerAdapter {

	private Activity activity;

	public TabPagerAdapter(FragmentManager fm, Activity activity) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Sets fragment bundle
		String[] tabNames = { "new", "hot", "soi", "cuong nhiet", "pro sport" };
		NewsListFragment fragment = new NewsListFragment();
		Bundle args = new Bundle();
		// Positions index a five-entry array, so the title array must have no more than five
		// entries. A sixth position would throw ArrayIndexOutOfBoundsException.
		args.putString("KEY_PAGE", tabNames[position]);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return activity.getResources().getStringArray(R.array.news_tab_titles_arr).length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.getResources().getStringArray(R.array.news_tab_titles_arr)[position];
	}

	// Makes the pager recreate its fragments whenever the data set changes
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
