/*
 * Shows and hides a search bar, using a circular reveal on Lollipop and later and plain visibility
 * changes before it. It also keeps a local table of past search keys for recent searches and
 * suggestions. The animation listeners finish each transition: HideAnimListener hides the views
 * after the bar shrinks, ShowAnimListener shows the toolbar after it grows, and ShowListListener
 * reveals the suggestion list once the fade-in ends. Each query method catches its failures and
 * yields an empty, partial or zero result.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sellefen.SellefenException;
import com.sellefen.Query;

import java.util.ArrayList;
import java.util.List;

import vn.galvalix.vtvgo.euro.model.search.CacheSearch;

public class SearchHelper {

    /**
     * The visibility of searchContainer picks the direction: a visible container is closed, and
     * any other state opens it with an empty, expanded, focusable SearchView.
     */
    public void toggleSearchBar(Context context, final View toolbar, final RelativeLayout searchContainer, MenuItem searchMenu,
                                SearchView searchView, final ListView listSuggestion) {



        Animation show = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.fade_in);
        final Animation hide = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.fade_out);

        if (searchContainer.getVisibility() == View.VISIBLE) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The circle is centred 56 dp from the right edge and 23 dp from the top, and
                // shrinks from the container's diagonal to zero.
                Animator reveal = ViewAnimationUtils.createCircularReveal(searchContainer, searchContainer.getWidth() - (int) dpToPx(56, context), (int) dpToPx(23, context),
                        (float) Math.hypot(searchContainer.getWidth(), searchContainer.getHeight()), 0);

                reveal.addListener(new HideAnimListener(this ,toolbar, hide, searchContainer, listSuggestion));
                reveal.setDuration(300);
                reveal.start();
            } else {

                // Without the reveal, the container is hidden at once and the suggestion list is
                // left as it was.
                toolbar.startAnimation(hide);
                toolbar.setVisibility(View.INVISIBLE);
                searchContainer.setVisibility(View.GONE);
            }


            searchView.setQuery("", false);
            searchMenu.setVisible(true);
        } else {
            searchView.setQuery("", false);
            searchView.setFocusable(true);
            searchView.setIconified(false);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Animator reveal = ViewAnimationUtils.createCircularReveal(searchContainer, searchContainer.getWidth() - (int) dpToPx(56, context), (int) dpToPx(23, context),
                        0, (float) Math.hypot(searchContainer.getWidth(), searchContainer.getHeight()));

                reveal.addListener(new ShowAnimListener(this ,toolbar, show));
                searchContainer.setVisibility(View.VISIBLE);
                if (searchContainer.getVisibility() == View.VISIBLE) {
                    reveal.setDuration(300);
                    reveal.start();
                }
                // The list appears only when the fade-in attached by ShowAnimListener ends.
                show.setAnimationListener(new ShowListListener(this ,listSuggestion));
            } else {
                searchContainer.setVisibility(View.VISIBLE);
                listSuggestion.setVisibility(View.VISIBLE);
            }


        }


    }

    /**
     * Hides everything immediately with no animation; unlike toggleSearchBar, the toolbar becomes
     * GONE rather than INVISIBLE.
     */
    public void hideSearchBar(final View toolbar, final RelativeLayout searchContainer,
                              SearchView searchView, final ListView listSuggestion) {
        searchContainer.setVisibility(View.GONE);
        listSuggestion.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        searchView.setQuery("", false);
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, e.g. 56 dp at 480 dpi is 56 × 3 = 168 px.
     */
    public float dpToPx(float dp, Context context) {
        Resources r = context.getResources();
        return dp * ((float) r.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Only the first row matching the key is removed; any further rows with the same key remain.
     */
    public void deleteSearch(String keySearch) {
        Query cacheSearch = Query.query(CacheSearch.class);
        try {
            Query query = cacheSearch.whereEqualTo(CacheSearch.SEARCH_KEY, keySearch);
            CacheSearch cache = new CacheSearch();
            if (query.count() > 0) {
                CacheSearch item = (CacheSearch) query.first();
                item.delete();
                item.save();
            }
        } catch (SellefenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the query throws, the same as when no row matches.
     */
    public long getSearchCount(String keySearch) {

        Query query = Query.query(CacheSearch.class);
        try {
            Query queryCount = query.whereEqualTo(CacheSearch.SEARCH_KEY, keySearch);
            return queryCount.count();
        } catch (SellefenException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns up to five keys, newest updatedAt first; on any failure it returns the keys gathered
     * so far.
     */
    public List<String> getRecentSearches() {

        List<String> results = new ArrayList<String>();
        List<CacheSearch> cacheResults = new ArrayList<CacheSearch>();
        try {

            Query query = Query.query(CacheSearch.class);
            query.orderByDescending("updatedAt");
            query.limit(5);
            cacheResults = (List<CacheSearch>) query.find();
            for (CacheSearch cache : cacheResults) {
                results.add(cache.getSearchKey());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return results;
    }

    /**
     * The input is stripped of accents before matching, so stored keys are compared against its
     * unaccented form. Any exception silently gives an empty or partial list.
     */
    public List<String> getSuggestions(String queryStr) {

        List<String> results = new ArrayList<String>();
        List<CacheSearch> cacheResults = new ArrayList<CacheSearch>();
        try {

            Query query = Query.query(CacheSearch.class);

            queryStr = removeAccents(queryStr);

            query.whereStringEquals(CacheSearch.SEARCH_KEY, queryStr);
            query.orderByDescending("updatedAt");
            query.limit(5);
            cacheResults = (List<CacheSearch>) query.find();
            for (CacheSearch cache : cacheResults) {
                results.add(cache.getSearchKey());
            }

        } catch (Exception e) {


        }

        return results;
    }

    /**
     * Inserts a new row only when the key is absent. Otherwise it rewrites the first match's key
     * and saves it, so repeated searches add no duplicate row.
     */
    public void saveSearch(String keySearch) {
        Query cacheSearches = Query.query(CacheSearch.class);

        Query queryCount = null;
        try {
            queryCount = cacheSearches.whereEqualTo(CacheSearch.SEARCH_KEY, keySearch);
            CacheSearch search = new CacheSearch();
            if (queryCount.count() == 0) {
                search.setSearchKey(keySearch);
                search.save();
            } else {
                CacheSearch cacheSearch = (CacheSearch) queryCount.first();
                cacheSearch.put(CacheSearch.SEARCH_KEY, keySearch);
                cacheSearch.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only lower-case letters are mapped and upper-case ones pass through, so "Đà Nẵng" becomes
     * "Đa Nang". Each call compiles seven regular expressions.
     */
    public String removeAccents(String s) {

        s = s.replaceAll("à|á|ạ|ả|ã|â|ầ|ấ|ậ|ẩ|ẫ|ă|ằ|ắ|ặ|ẳ|ẵ", "a");
        s = s.replaceAll("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ", "e");
        s = s.replaceAll("ì|í|î|ị|ỉ|ĩ", "i");
        s = s.replaceAll("ö|ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ", "o");
        s = s.replaceAll("ü|ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ", "u");
        s = s.replaceAll("ỳ|ý|ỵ|ỷ|ỹ", "y");
        s = s.replaceAll("đ", "d");
        return s;
    }

}
