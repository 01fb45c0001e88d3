/*
 * Fetches a Kaltura playlist and reshapes each entry into the app's Feed model, so code that
 * expects the Retrofit feed Service gets the same Callback contract. getFeed runs the blocking
 * getPlaylist on a new thread and posts the result or error through a Handler bound to the thread
 * that built this object.
 */
package com.lannomex.vtvgo.rest;

import android.os.Handler;

import com.kaltura.client.KalturaClient;
import com.kaltura.client.KalturaConfiguration;
import com.kaltura.client.types.KalturaBaseEntry;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.VtvGoApp;
import com.lannomex.vtvgo.model.Feed;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;

import timber.log.Timber;

public class Kaltura implements Service, ServiceProvider {

	/**
	 * Bound to the constructing thread's Looper, so callbacks from getFeed run on that thread.
	 */
	private final Handler handler;

	/**
	 * Fixed sizes stamped onto every thumbnail and content record instead of values taken from the
	 * entry.
	 */
	public static final int ASSUMED_WIDTH = 640;
	public static final int ASSUMED_HEIGHT = 360;

	VtvGoApp app;
	KalturaClient client;

	@Inject
	public Kaltura(VtvGoApp app) {
		this.app = app;

		KalturaConfiguration config = new KalturaConfiguration();
		config.setEndpoint(Servers.uri(app.getString(R.string.player_base_uri)));
		client = new KalturaClient(config);
		// partner_id must parse as an int, or construction throws NumberFormatException.
		client.setPartnerId(Integer.parseInt(app.getString(R.string.partner_id)));

		handler = new Handler();
	}

	@Override
	public Service getService() {
		return this;
	}

	String session = null;

	/**
	 * Logs the key and the session, catching any logging error so the session is still applied to
	 * the client.
	 */
	private void setupSession() {
		try {
			Timber.d("KS: %s", client.getKs());
			Timber.d("SESSION: %s", session);
		} catch (Exception e) {
			Timber.e(e, "Error generating session.");
		}
		client.setSessionId(session);
	}

	/**
	 * Synchronized, so calls on one instance take turns on the shared client. An empty playlist
	 * yields an empty list; any failure while fetching or mapping is logged and rethrown as
	 * IOException.
	 */
	public synchronized List<Feed.FeedItem> getPlaylist(String playlistId) throws IOException {

		List<Feed.FeedItem> items = new ArrayList<>();

		try {

			List<KalturaBaseEntry> res = client.getPlaylistService().execute(playlistId);

			DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);

			for (KalturaBaseEntry entry : res) {
				Feed.FeedItem item = new Feed.FeedItem();

				item.entryId = entry.id;
				item.title = entry.name;
				item.description = entry.description;
				item.name = entry.name;

				item.thumbnailUrl = new Feed.Url();
				item.thumbnailUrl.url = entry.thumbnailUrl;

				item.thumbnail = new Feed.Thumbnail();
				item.thumbnail.url = entry.thumbnailUrl;
				item.thumbnail.height = ASSUMED_HEIGHT;
				item.thumbnail.width = ASSUMED_WIDTH;

				item.itemContent = new ArrayList<>();

				Feed.Content content = new Feed.Content();
				// createdAt is in seconds
				Date date = new Date(entry.createdAt * 1000L);
				// For createdAt 60 the Date sits 60,000 ms past the epoch, then it is formatted in
				// the US default date-time style.
				content.createdAt = format.format(date);
				content.height = ASSUMED_HEIGHT;
				content.width = ASSUMED_WIDTH;
				// id
				content.flavorAssetId = entry.id;
				// type
				content.format = entry.type.name();

				item.itemContent.add(content);

				items.add(item);
			}
		} catch (Exception e) {
			Timber.e(e, "Failed to get playlist");
			throw new IOException(e);
		}

		return items;
	}

	@Override
	public void getFeed(final String partnerId, final String feedId, final Callback<Feed> callback) {
		// Each call starts a fresh thread.
		new Thread() {
			@Override
			public void run() {
				try {
					// Call blocking code from thread
					List<Feed.FeedItem> items = getPlaylist(feedId);

					// Populate feed, and post back onto original thread
					final Feed feed = new Feed();
					feed.channel = new Feed.Channel();
					feed.channel.items = items;
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.success(feed, null);
						}

					});
				} catch (final IOException e) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							// Reports the configured endpoint as the failing URL.
							callback.failure(RetrofitError.networkError(client.getKalturaConfiguration().getEndpoint(), e));
						}
						
					});
				}
			}
		}.start();
	}
}
