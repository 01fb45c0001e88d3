/*
 * Builds a Retrofit adapter on the version_uri endpoint with a Gson converter and exposes the
 * resulting VersionService.
 */
package com.lannomex.vtvgo.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.app.VtvGoApp;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class VersionClient {
	private final VersionService service;

	@Inject
	public VersionClient(VtvGoApp app) {

		final Gson gson = new GsonBuilder().create();
		// No client is set, so Retrofit falls back to its default HTTP client, without the cache
		// or timeouts the other clients configure.
		RestAdapter versionAdapter = new RestAdapter.Builder()
			.setLogLevel(RestAdapter.LogLevel.BASIC)
			.setEndpoint(Servers.uri(app.getString(R.string.version_uri)))
			.setConverter(new GsonConverter(gson))
			.build();

		service = versionAdapter.create(VersionService.class);
	}

	public VersionService getService() {
		
		return service;
	}
}
