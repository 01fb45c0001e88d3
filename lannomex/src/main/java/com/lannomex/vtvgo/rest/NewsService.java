/*
 * Describes the news feed as a Retrofit GET on the root path with type, count, timestamp and
 * signature as query parameters.
 */
package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.model.News;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface NewsService {
	public static final String TYPE_RECENT_POSTS     = "get_recent_posts";
	
	@GET("/")
	void getFeed(@Query("json") String type, @Query("count") String count, @Query("vt") String timestamp, @Query("vsig") String signature, Callback<News> cb);
}
