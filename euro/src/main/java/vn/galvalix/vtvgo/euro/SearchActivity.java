/*
 * Runs a search screen with two result pages in a ViewPager, tied to a TabLayout: one page is
 * backed by SearchFragment and the other by VideoSearchFragment. The caller's key_type_search
 * extra picks the first page shown. SearchView queries and close events go to listener classes. A
 * suggestion list of past searches reports taps and long presses back through ItemActionListener.
 * Background tasks load the adapter and history and handle deletion checks, and onDestroy
 * interrupts searchThread if it is still running.
 */
package vn.galvalix.vtvgo.euro;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import unnamed.EditableListAdapter;
import unnamed.ItemActionListener;
import unnamed.SearchFragment;
import unnamed.VideoSearchFragment;

import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.SearchHelper;

public class SearchActivity extends android.support.v7.app.AppCompatActivity implements ItemActionListener, View.OnClickListener {
    Toolbar toolbar;
    SearchView searchView;
    MenuItem searchMenuItem;
    View emptyView;
    ViewPager viewPager;

    ListView suggestionList;
    EditableListAdapter suggestionAdapter;

    SearchHelper historyManager;
    List<String> historyItems;

    private TabLayout tabLayout;
    AnalyticsTracker analyticsTracker;
    RelativeLayout resultsContainer;

    String pendingQuery = null;
    Thread searchThread;

    boolean tabLoaded[] = {false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        historyManager = new SearchHelper();
        // getExtras() is used directly, so callers must start this activity with extras; when the
        // key is missing, the value is 0, the first page.
        int searchType = getIntent().getExtras().getInt("key_type_search");

        setContentView(R.layout.activity_search);

        analyticsTracker = new AnalyticsTracker(this, getString(R.string.search));

        // Must run before setSupportActionBar, since the toolbar field is assigned here.
        initViews();

        setSupportActionBar(toolbar);
        toolbar.setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        new SearchAdapterTask(this, this).execute();

        searchView.setFocusable(true);
        // setIconified(false) opens the SearchView as a text field at once instead of showing only
        // its icon.
        searchView.setIconified(false);
        searchView.setOnCloseListener(new SearchViewCloseListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        emptyView.setOnClickListener(new SearchButtonClickListener(this));
        toolbar.setNavigationOnClickListener(new SearchCloseListener(this));

        setupViewPager(viewPager);
        // Linked after the adapter is set, so the tabs take their titles from the pages added in
        // setupViewPager.
        tabLayout.setupWithViewPager(viewPager);

        // Values other than 0 and 1 leave the pager on its default page.
        switch (searchType) {
            case 0:
                viewPager.setCurrentItem(0);
                break;
            case 1:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
        // The listener is added after the initial page is chosen, so that choice does not reach
        // it.
        viewPager.addOnPageChangeListener(new SearchPageChangeListener(this));
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        resultsContainer = (RelativeLayout) findViewById(R.id.results_container);
        emptyView = findViewById(R.id.empty_view);
        suggestionList = (ListView) findViewById(R.id.suggestion_list);
        searchView = (SearchView) findViewById(R.id.search_view);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    private void setupViewPager(ViewPager viewPager) {
        SearchPagerAdapter adapter = new SearchPagerAdapter(this, getSupportFragmentManager());
        adapter.addPage(new SearchFragment(), "L\u1ecaCH PH\u00c1T S\u00d3NG");
        adapter.addPage(new VideoSearchFragment(), "VIDEO");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * A tap on a row's thumbnail only fills in the query; a tap on its title fills and submits it
     * and also hides the suggestions.
     */
    @Override
    public void onThumbClick(int position, String query) {
        searchView.setQuery(query, false);
    }

    @Override
    public void onTitleClick(int position, String query) {
        searchView.setQuery(query, true);
        suggestionList.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemLongClick(int position, String query) {
        // A long press hands the row's query to SearchCheckTask.
        new SearchCheckTask(this).execute(query);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        searchMenuItem = menu.findItem(R.id.text_box);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Every selected item, whatever its id, toggles the search bar and reloads the history
        // before the default handling.
        searchMenuItem = item;
        historyManager.toggleSearchBar(this, emptyView, resultsContainer, searchMenuItem, searchView, suggestionList);
        new LoadSearchHistoryTask(this).execute();

        return super.onOptionsItemSelected(item);
    }

    void showDeleteHistoryDialog(final String keyword) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(keyword);
        builder.setMessage("X\u00f3a kh\u1ecfi l\u1ecbch s\u1eed t\u00ecm ki\u1ebfm?");
        // The positive button passes the keyword to SearchConfirmClickListener; the negative
        // button has no listener and only closes the dialog.
        builder.setPositiveButton("X\u00f3a", new SearchConfirmClickListener(this, keyword));
        builder.setNegativeButton("H\u1ee7y", null);
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        analyticsTracker.reportActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        analyticsTracker.reportActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The thread is interrupted only while it is alive, and the field is cleared afterwards.
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.interrupt();
            searchThread = null;
        }
    }

}
