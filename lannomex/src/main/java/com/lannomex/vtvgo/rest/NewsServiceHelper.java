/*
 * Signs each news request: getNews computes an expiry timestamp, hashes it with the configured
 * secret through md5, and passes both with the item count to NewsService.
 */
package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.VtvGoApp;
import com.lannomex.vtvgo.model.News;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit.Callback;

/** 
 * Helper for working with the news API.
 */
public class NewsServiceHelper {

	private final String secret;
	private final NewsService service;

	public NewsServiceHelper(VtvGoApp app, NewsService service) {
		this.secret = app.getString(R.string.news_secret);
		this.COUNT = app.getResources().getInteger(R.integer.max_news_items);
		this.service = service;
	}

	private final int COUNT;

	public void getNews(Callback<News> cb) {

		// Unix seconds plus 300; at 1,000,000 ms now it sends 1300.
		long timestamp = (System.currentTimeMillis() / 1000) + 5 * 60; // 5 minutes from now
		StringBuffer sb = new StringBuffer();

		sb.append(timestamp);
		sb.append(secret);

		// The signature is md5 of the decimal timestamp followed directly by the secret.
		String vsig = md5(sb.toString());
		service.getFeed(NewsService.TYPE_RECENT_POSTS, String.valueOf(COUNT), String.valueOf(timestamp), vsig, cb);
	}

	public static final String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
			digest.update(s.getBytes());
			byte[] messageDigest = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// Masking with 0xFF keeps each byte in 0..255, so -1 gives ff; 10 gives a, padded
				// to 0a.
				String h = Integer.toHexString(0xFF & aMessageDigest);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only if MD5 is unavailable, returning an empty string.
		return "";
	}
}
