/*
 * Shows the news list. On load it sets up a vertical RecyclerView with a NewsAdapter over
 * feedItems, and fetches posts from NewsClient only when the list is still empty. A successful
 * fetch replaces the list contents, refreshes the adapter and stops the swipe refresh. A failed
 * fetch shows a network message and the error view. Tapping a row opens a NewsSubScreen for that
 * post's url.
 */
package com.lannomex.vtvgo.presenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.adapter.BaseAdapter;
import com.lannomex.vtvgo.adapter.NewsAdapter;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.model.News;
import com.lannomex.vtvgo.presenter.screen.NewsSubScreen;
import com.lannomex.vtvgo.rest.NewsClient;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.NewsView;
import com.lannomex.vtvgo.ui.util.DialogUtils;

import flow.Flow;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

@Layout(R.layout.screen_news)
public class NewsPresenter extends ViewPresenter<NewsView> {

	private final RootActivity activity;

	// RecyclerView
	private NewsAdapter adapter;

	/**
	 * hasView is checked because a click can arrive after the view is dropped; position indexes
	 * feedItems, the list handed to the adapter.
	 */
	private BaseAdapter.ItemClickPresenter feedPresenter = new BaseAdapter.ItemClickPresenter() {

		//Click listener for feed items
		@Override
		public void onItemClick(int position) {
			if (hasView()) {
				Flow.get(getView()).set(new NewsSubScreen(feedItems.get(position).url));
			}
		}
	};

	// Data Feed
	private NewsClient restClient;
	/**
	 * Lives as long as the presenter, so it outlasts a view and lets onLoad skip the fetch when
	 * posts are already held.
	 */
	private List<News.Post> feedItems = new ArrayList<News.Post>();
    NavigationPresenter footerPresenter;


	public NewsPresenter(RootActivity activity, NewsClient restClient, NavigationPresenter footerPresenter, Track track) {
		this.activity = activity;
		this.restClient = restClient;
        this.footerPresenter = footerPresenter;
		track.news();

	}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getView().getContext());
		mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		getView().recyclerView.setLayoutManager(mLinearLayoutManager);

		// Define Adapter and Set it!
		this.adapter = new NewsAdapter(getView().getContext(), feedItems, feedPresenter, footerPresenter);
		getView().recyclerView.setAdapter(adapter);

        // For example, the first load finds the list empty and fetches; coming back to the screen
        // with 10 posts held shows them at once with no request.
        if (feedItems.isEmpty()) {
            Timber.d("Loading news feed.");
            load();
        } else {
            getView().show();
        }

	}

	private void load() {
		restClient.getService().getNews(new Callback<News>() {
			@Override
			public void success(News news, Response response) {
				if (hasView()) {
					// Old posts are dropped before the new ones are added, so a reload replaces
					// the list rather than appending to it.
					feedItems.clear();
					Timber.d("News: %s - %d", news.status, news.count);
					// A status of "01" posts the clock_wrong message and the error view to the
					// view's thread; the posts in the response are still added below.
					if ("01".equals(news.status)) {
						getView().post(new Runnable() {
							@Override
							public void run() {
								if (getView() != null) {
									Toast.makeText(getView().getContext(), R.string.clock_wrong, Toast.LENGTH_SHORT).show();
									getView().showError();
								}
							}
						});
					}

					if (news != null) {
						if (news.posts != null) {
							feedItems.addAll(news.posts);
						}
					}
					// The adapter refresh, show and end of the refresh spinner happen whether or
					// not any posts came back.
					adapter.notifyDataSetChanged();
					getView().show();
					getView().swipeContainer.setRefreshing(false);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if (hasView()) {
					Timber.d("Failure %s", error.getMessage());
					// The toast and error state are posted to the view, and the null check inside
					// runs again because the view can be gone by then.
					getView().post(new Runnable() {
						@Override
						public void run() {
							if (getView() != null) {
								Toast.makeText(getView().getContext(), R.string.network_failure, Toast.LENGTH_SHORT).show();
								getView().showError();
                                getView().swipeContainer.setRefreshing(false);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Used for refresh; it runs the same fetch, which clears and refills the list.
	 */
	public void reload() {
		load();
	}

	public void handleBack() {
		DialogUtils.showBackDialog(activity);
	}
}
