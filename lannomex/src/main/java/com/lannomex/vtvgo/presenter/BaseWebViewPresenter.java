/*
 * Drives a web view screen for a Mortar view presenter. The presenter is built with either a
 * literal URI or a string resource id. On load it installs a WebViewClient and then gives the view
 * its start address. Links a page tries to follow are handed to other apps through an ACTION_VIEW
 * intent instead of loading inside the web view. The page start, finish and error callbacks switch
 * the view between its loading, loaded and error states.
 */
package com.lannomex.vtvgo.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.rest.Servers;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.BaseWebView;
import com.lannomex.vtvgo.ui.util.DialogUtils;

import mortar.ViewPresenter;

import timber.log.Timber;

public class BaseWebViewPresenter <T extends BaseWebView> extends ViewPresenter<T> {
    private final RootActivity activity;
    private final Track track;
    /**
     * Resource id of the start address; it is only read when uri is null, so it matters only for
     * objects built with the int constructor.
     */
    private int startUriId;
    private String uri;

    /**
     * The id is resolved later in onLoad, because turning it into a string needs the view's
     * resources.
     */
    BaseWebViewPresenter(RootActivity activity, int startUriId, Track track) {
        this.activity = activity;
        this.startUriId = startUriId;
        this.track = track;
    }


    public BaseWebViewPresenter(RootActivity activity, String startUri, Track track) {
        this.activity = activity;
        this.uri = startUri;
        this.track = track;

    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        Timber.d("On Load!");

        // Each callback checks getView() for null, because WebView can call back after the view
        // has been dropped from this presenter.
        getView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e, "No app opens: %s", url);
                }

                // Returning true stops WebView from loading the URL itself, so the current page
                // stays put even when no app could open the link.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (getView() != null) {
                    Timber.d("Started Loading: %s", url);
                    getView().setLoading(true);
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                if (getView() != null) {
                    Timber.d("Finished loading: %s", url);
                    getView().setLoading(false);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error is tracked even when the view is gone; only the toast and the error
                // state need a view.
                track.error();
                if (getView() != null) {
                    Timber.e("Failed loading: %s", failingUrl);
                    Toast.makeText(getView().getContext(), description, Toast.LENGTH_SHORT).show();
                    getView().showError();
                }
            }
        });

        // A literal URI takes priority; otherwise the resource string is passed through
        // Servers.uri before it is set.
        if (uri != null) {
            getView().setUri(uri);
        } else {
            getView().setUri(Servers.uri(getView().getResources().getString(startUriId)));
        }
    }

    public void handleBack() {
        DialogUtils.showBackDialog(activity);
    }
}
