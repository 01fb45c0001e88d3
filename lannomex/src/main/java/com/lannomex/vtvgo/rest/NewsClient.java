/*
 * Builds the news API client once: an OkHttp client with a small disk cache and 30-second timeouts
 * backs a Retrofit adapter aimed at the news_uri endpoint, and the resulting NewsService is
 * wrapped in a NewsServiceHelper that adds the signing parameters.
 */
package com.lannomex.vtvgo.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.VtvGoApp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class NewsClient {
	public static final int TIMEOUT = 30;
	/**
	 * 1 * 1024 bytes, so the cache holds at most 1 KiB.
	 */
	private static final long SIZE_OF_CACHE = 1 * 1024;

	private boolean isConnected(VtvGoApp app) {
		ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE); 
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// False when no active network is reported, instead of failing on the null.
		return activeNetInfo != null && activeNetInfo.isConnected();
	}

	private NewsServiceHelper service;

	@Inject
	public NewsClient(VtvGoApp app) {

		Gson gson = new GsonBuilder().create();

		// Cache files live in an http subfolder of the app's cache directory.
		File cacheFile = new File(app.getCacheDir(), "http");		
		Cache cache = new Cache(cacheFile, SIZE_OF_CACHE);

		OkHttpClient ok = new OkHttpClient.Builder()
			.cache(cache)
			.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
			.readTimeout(TIMEOUT, TimeUnit.SECONDS)
			.build();

		RestAdapter newsAdapter = new RestAdapter.Builder()
			.setLogLevel(RestAdapter.LogLevel.BASIC)
			.setEndpoint(Servers.uri(app.getString(R.string.news_uri)))
			.setConverter(new GsonConverter(gson))
			.setClient(new Ok3Client(ok))
			.build();

		service = new NewsServiceHelper(app, newsAdapter.create(NewsService.class));
	}

	public NewsServiceHelper getService() {
		return service;
	}
}
