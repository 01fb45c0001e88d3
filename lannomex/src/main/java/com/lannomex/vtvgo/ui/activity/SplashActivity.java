/*
 * Shows a splash layout with an ad, then opens RootActivity in a new task and finishes. onCreate
 * builds a component on the app component and injects tracking and the version client. Each resume
 * starts a version check whose no-new-version callback schedules the move for when the splash time
 * has passed. The paused flag set in onPause stops both the scheduling and the move itself once
 * the activity is no longer in front.
 */
package com.lannomex.vtvgo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.app.VtvGoAppComponent;
import com.lannomex.vtvgo.rest.VersionClient;
import com.lannomex.vtvgo.ui.util.AdUtil;
import com.lannomex.vtvgo.ui.util.VersionUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends Activity
{
    @Inject
    Track track;

    @Inject
    VersionClient versionClient;

    private boolean paused;

    @InjectView(R.id.ad_view)
    PublisherAdView adView;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.splash );

        // Binds adView, which onCreate and onDestroy use.
        ButterKnife.inject( this );

        SplashActivityComponent component = DaggerSplashActivityComponent.builder()
                .vtvGoAppComponent( (VtvGoAppComponent)DaggerService.getDaggerComponent( getApplicationContext() ) )
                .build();

        component.inject( this );

        this.track.splash();

        AdUtil.loadSplashAd( this.adView );
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        this.paused = false;

        // Splash time is in milliseconds, and endTime is fixed at resume, so a slow version check
        // eats into the wait instead of adding to it.
        int splashTime = getResources().getInteger( R.integer.splash_time );

        final long endTime = System.currentTimeMillis() + splashTime;

        VersionUtil.checkVersion( this.versionClient, this, new VersionUtil.NoNewVersionAction()
        {
            @Override
            public void noNewVersion()
            {
                Timber.d( "No new version: %b", SplashActivity.this.paused );

                if( !SplashActivity.this.paused )
                {
                    doTransition( endTime );
                }
            }
        } );
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        this.paused = true;
    }

    @Override
    protected void onDestroy()
    {
        this.adView.destroy();

        super.onDestroy();
    }

    private void doTransition( long endTime )
    {
        // Waits only for the remainder. With a 2000 ms splash time and a 500 ms check, delay is
        // 1500; a check longer than the splash time yields a delay of 1.
        long delay = endTime - System.currentTimeMillis();
        delay = delay <= 0 ? 1 : delay;

        this.adView.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // Checked again when the runnable fires, because the activity may have paused
                // after the runnable was posted.
                if( !paused )
                {
                    Intent intent = new Intent( getApplicationContext(), RootActivity.class );
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    startActivity( intent );
                    finish();
                }
            }
        }, delay );
    }
}
