package com.lannomex.vtvgo.rest;

import java.net.URI;

/**
 * Where the app's requests go. With the system property lannomex.api.base set (e.g.
 * http://127.0.0.1:8080), every server address is sent there, keeping its path; unset, the
 * addresses stand as given.
 */
public class Servers {
	public static final String BASE_PROPERTY = "lannomex.api.base";

	private Servers() {}

	public static String uri(String uri) {
		String base = System.getProperty(BASE_PROPERTY);
		if (base == null || base.isEmpty()) {
			return uri;
		}
		URI given = URI.create(uri);
		return base.replaceAll("/+$", "") + (given.getRawPath() == null ? "" : given.getRawPath())
				+ (given.getRawQuery() == null ? "" : "?" + given.getRawQuery());
	}
}
