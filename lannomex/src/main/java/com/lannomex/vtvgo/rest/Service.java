/*
 * Retrofit GET on /getFeed.php with partner and feed ids as query parameters; the parsed Feed goes
 * to the callback.
 */
package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.model.Feed;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface Service {
    /**
     * Gets kaltura playlist.
     */
	@GET("/getFeed.php")
	void getFeed(@Query("partnerId") String partnerId, @Query("feedId") String feedId, Callback<Feed> cb);
}
