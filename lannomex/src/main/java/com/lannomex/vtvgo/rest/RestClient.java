/*
 * Creates the Service used for the Kaltura feed API: an OkHttp client with a 1 KiB disk cache and
 * 30-second timeouts backs a Retrofit adapter on the kaltura_api_uri endpoint, and the generated
 * Service is handed out through ServiceProvider.
 */
package com.lannomex.vtvgo.rest;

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

public class RestClient implements ServiceProvider {
    private static final long   TIMEOUT       = 30; 
    private static final long   SIZE_OF_CACHE = 1 * 1024;

    /**
     * Built once in the constructor; getService returns this same instance each time.
     */
    private Service service;

    @Inject
    public RestClient(VtvGoApp app) {

        Gson gson = new GsonBuilder().create();

        File cacheFile = new File(app.getCacheDir(), "http");       
        // 1 * 1024 bytes of cache in the http subfolder of the app cache.
        Cache cache = new Cache(cacheFile, SIZE_OF_CACHE);

        OkHttpClient ok = new OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build();

        RestAdapter adapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(Servers.uri(app.getString(R.string.kaltura_api_uri)))
                .setConverter(new GsonConverter(gson))
                .setClient(new Ok3Client(ok))
                .build();

        // Retrofit implements the interface from its annotations.
        service = adapter.create(Service.class);
    }

    @Override
    public Service getService() {
        return service;
    }
}
