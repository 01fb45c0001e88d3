/*
 * Loads publisher banner ads into a given view. Each public entry point makes the view visible,
 * limits the sizes the slot may take, then hands off to a shared loader. That loader builds the
 * request and attaches a listener that hides the view again if loading fails.
 */
package com.lannomex.vtvgo.ui.util;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import timber.log.Timber;

public class AdUtil {

    /**
     * The splash variant allows only banner-height sizes and leaves out the medium rectangle that
     * loadAd also accepts.
     */
    public static void loadSplashAd(PublisherAdView adView) {
        adView.setVisibility(View.VISIBLE);
        adView.setAdSizes(AdSize.LARGE_BANNER, AdSize.FULL_BANNER, AdSize.BANNER);
        doLoad(adView);
    }

    public static void loadAd(PublisherAdView adView) {
        adView.setVisibility(View.VISIBLE);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER, AdSize.FULL_BANNER, AdSize.BANNER);
        doLoad(adView);
    }

    /**
     * Requests built here mark the emulator as a test device, so runs on an emulator receive test
     * ads. Apart from logging, the listener's only effect is to collapse the view to GONE on
     * failure, so no empty ad slot stays on screen.
     */
    private static void doLoad(final PublisherAdView adView) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        Timber.d("Loading ad: %s - %s", adView.getAdUnitId(), adView.getAdSize());
        adView.loadAd(builder.build());
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Timber.e("Ad failed to load: %d", errorCode);
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                Timber.d("Ad Opened.");
            }

            @Override
            public void onAdLoaded() {
                Timber.d("Ad Loaded.");
            }

            @Override
            public void onAdClosed() {
                Timber.d("Ad Closed.");
            }

            @Override
            public void onAdLeftApplication() {
                Timber.d("Ad left application.");
            }
        });
    }

}
