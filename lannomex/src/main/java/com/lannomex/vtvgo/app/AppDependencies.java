/*
 * Objects the app component hands out: the application, the analytics tracker and the REST client.
 */
package com.lannomex.vtvgo.app;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.rest.RestClient;

public interface AppDependencies {

    VtvGoApp app();

    Track track();

    RestClient restClient();
}
