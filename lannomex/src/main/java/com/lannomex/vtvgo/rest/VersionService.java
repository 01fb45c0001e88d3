package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.model.Version;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface VersionService {
	/**
	 * The version argument fills the {id} path segment.
	 */
	@GET("/EuroGetVersion/{id}")
	void getVersion(@Path("id") String version, Callback<Version> cb);
}
