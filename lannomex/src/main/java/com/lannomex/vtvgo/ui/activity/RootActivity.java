/*
 * Hosts the app's screen navigation. onCreate reuses or builds a Mortar scope that holds a Dagger
 * component and a bundle service, injects the activity, inflates the layout and starts a Flow
 * delegate. That delegate's dispatcher renders each path into the container view. getSystemService
 * lets code reach the flow delegate and the scope's services before falling back to the platform.
 * Resume and pause re-inject, start or stop a repeating version check on a Handler, and fan out to
 * registered lifecycle listeners. A back press goes first to the container view, then to the flow
 * history, and last to the platform.
 */
package com.lannomex.vtvgo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.app.VtvGoAppComponent;
import com.lannomex.vtvgo.flow.GsonParceler;
import com.lannomex.vtvgo.flow.HandlesBack;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.screen.HighlightsScreen;
import com.lannomex.vtvgo.rest.VersionClient;
import com.lannomex.vtvgo.ui.util.SystemBarUtil;
import com.lannomex.vtvgo.ui.util.VersionUtil;
import com.splunk.mint.Mint;

import dagger.Provides;

import flow.Flow;
import flow.FlowDelegate;
import flow.History;
import flow.path.Path;
import flow.path.PathContainerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RootActivity extends Activity
{
    /**
     * Request code for full-screen playback; onActivityResult reads only results that carry this
     * code.
     */
    public static final int REQUEST_FULL_SCREEN = 1;
    
    /**
     * 15 * 60 * 1000 ms is 900000 ms, so the version check repeats every fifteen minutes while the
     * activity is resumed.
     */
    private static final long VERSION_CHECK_INTERVAL = 15 * 60 * 1000L;

    /**
     * Inner rather than static, so its provider methods can hand out the enclosing activity
     * instance.
     */
    @dagger.Module
    public class RootActivityModule
    {
        /**
         * Holds the presenter so that every injection through one module gets the same presenter.
         */
        private NavigationPresenter navigationPresenter;

        @Provides
        RootActivity rootActivity()
        {
            return RootActivity.this;
        }

        /**
         * The presenter is created on the first request only; later calls ignore the tracker
         * passed in and return the cached presenter.
         */
        @Provides
        NavigationPresenter provideNavigationPresenter( Track tracker )
        {
            if( this.navigationPresenter == null )
            {
                this.navigationPresenter = new NavigationPresenter( RootActivity.this, tracker );
            }

            return this.navigationPresenter;
        }
    }

    /**
     * Callbacks for objects tied to this activity; notifyResumed and notifyPaused fan out onResume
     * and onPause.
     */
    public interface LifecycleListener
    {
        void onResume();

        void onPause();

        void onDestroy();
    }

    @InjectView( R.id.container )
    PathContainerView pathContainerView;

    @Inject
    NavigationPresenter navPresenter;

    @Inject
    VersionClient versionClient;

    MortarScope mortarScope;

    FlowDelegate flowDelegate;

    /**
     * Renders each Flow traversal: it sets the title from the class name of the destination's top
     * path, updates the navigation bar, and then lets the container swap views.
     */
    Flow.Dispatcher dispatcher = new Flow.Dispatcher()
    {
        @Override
        public void dispatch( final Flow.Traversal traversal, final Flow.TraversalCallback callback )
        {
            Path top = traversal.destination.top();
            RootActivity.this.setTitle( top.getClass().getSimpleName() );

            RootActivity.this.navPresenter.updateNavigationBar( traversal );

            //noinspection unchecked
            RootActivity.this.pathContainerView.dispatch( traversal, new Flow.TraversalCallback()
            {
                @Override
                public void onTraversalCompleted()
                {
                    // A menu rebuild is requested before Flow is told that the traversal has
                    // finished, so the menu follows the new screen.
                    invalidateOptionsMenu();
                    callback.onTraversalCompleted();
                }
            } );
        }
    };

    /**
     * Guarded by the synchronized add, remove and notify methods, so no listener is added
     * mid-iteration by another thread.
     */
    private List<LifecycleListener> listeners = new ArrayList<>();

    final Handler handler = new Handler();

    /**
     * Runs one version check and then reschedules itself; the cycle stops only when onPause
     * removes it from the handler.
     */
    final Runnable versionCheck = new Runnable()
    {
        @Override
        public void run()
        {
            VersionUtil.checkVersion( versionClient, RootActivity.this, null );
            handler.postDelayed( this, VERSION_CHECK_INTERVAL );
        }
    };

    public synchronized void addLifecycleListener( LifecycleListener listener )
    {
        this.listeners.add( listener );
    }

    public synchronized void removeLifecycleListener( LifecycleListener listener )
    {
        this.listeners.remove( listener );
    }

    private synchronized void notifyPaused()
    {
        Timber.d( "Notify Paused: %d", this.listeners.size() );

        for( LifecycleListener listener : this.listeners )
        {
            listener.onPause();
        }
    }

    private synchronized void notifyResumed()
    {
        Timber.d( "Notify Resumed: %d", this.listeners.size() );

        for( LifecycleListener listener : this.listeners )
        {
            listener.onResume();
        }
    }

    /**
     * Lookup order: the flow delegate, then the Mortar scope if it holds the name, then the
     * platform. The first non-null result wins.
     */
    @Override
    public Object getSystemService( String name )
    {
        Timber.d( "Getting service: %s", name );

        Object result = null;

        // Before the activity is attached to an application, only the platform lookup is used.
        if( this.getApplication() == null )
        {
            Timber.d( "No application." );

            result = super.getSystemService( name );
        }
        else
        {
            // flowDelegate stays null until late in onCreate, so lookups made while the layout is
            // inflated skip it.
            if( this.flowDelegate != null )
            {
                Timber.d( "Checking flow delegate." );

                result = this.flowDelegate.getSystemService( name );
            }

            // hasService is checked first, so an unknown name falls through to the platform
            // instead of being requested from the scope.
            if( result == null && this.mortarScope != null )
            {
                if( this.mortarScope.hasService( name ) )
                {
                    Timber.d( "Is in mortar scope." );

                    result = this.mortarScope.getService( name );
                }
            }

            if( result == null )
            {
                Timber.d( "Getting from super." );

                result = super.getSystemService( name );
            }

            Timber.d( "Got service: %s", result == null ? "null" : result.getClass().getSimpleName() );
        }

        return result;
    }

    @Override
    protected void attachBaseContext( Context newBase )
    {
        // Wrapping the base context lets Calligraphy apply the configured default font to inflated
        // views.
        super.attachBaseContext( CalligraphyContextWrapper.wrap( newBase ) );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // send crash reports
        Mint.initAndStartSession( this, getResources().getString( R.string.mint_id ) );

        // set the default font to use for everything
        CalligraphyConfig.initDefault( new CalligraphyConfig.Builder()
                .setDefaultFontPath( "fonts/OpenSans-Regular.ttf" )
                .setFontAttrId( R.attr.fontPath )
                .build() );

        // The scope is looked up by class name first, so a scope still alive is reused instead of
        // rebuilt.
        this.mortarScope = MortarScope.findChild( getApplicationContext(), getClass().getName() );

        // Only when no scope survives: a fresh component is built on the application's component,
        // with a new module bound to this activity instance.
        if( this.mortarScope == null )
        {
            RootActivityComponent component = DaggerRootActivityComponent.builder()
                    .vtvGoAppComponent( (VtvGoAppComponent)DaggerService.getDaggerComponent( getApplicationContext() ) )
                    .rootActivityModule( new RootActivityModule() )
                    .build();

            // The scope is named by the class name, so the findChild calls in onCreate and
            // onDestroy locate it.
            this.mortarScope = MortarScope.buildChild( getApplicationContext() )
                    .withService( BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner() )
                    .withService( DaggerService.SERVICE_NAME, component )
                    .build( getClass().getName() );
        }

        ((RootActivityComponent)DaggerService.getDaggerComponent( this )).inject( this );

        // The runner is looked up through getSystemService, which finds it in the scope built
        // above, so this has to follow scope setup.
        BundleServiceRunner.getBundleServiceRunner( this ).onCreate( savedInstanceState );

        // Inflation runs before flowDelegate exists, so views created here resolve services
        // without the flow delegate.
        this.setContentView( R.layout.activity_root );

        Timber.d( "Injecting" );

        this.navPresenter.inject();

        // Fills pathContainerView, which the dispatcher and onBackPressed both use.
        ButterKnife.inject( this );

        // Paths are turned into parcelable form through Gson when history is saved.
        GsonParceler objectParceler = new GsonParceler( new Gson() );

        // noinspection unchecked
        FlowDelegate.NonConfigurationInstance nonConfig =
                (FlowDelegate.NonConfigurationInstance)getLastNonConfigurationInstance();

        // Restores history from a retained instance, the intent or the saved bundle where one is
        // available; otherwise history starts at a single HighlightsScreen.
        this.flowDelegate = FlowDelegate.onCreate( nonConfig,
                getIntent(),
                savedInstanceState,
                objectParceler,
                History.single( new HighlightsScreen() ),
                this.dispatcher );

        SystemBarUtil.setupBarTints( this );
    }

    @Override
    protected void onResume()
    {
        Timber.d( "onResume" );
        super.onResume();

        Timber.d( "Re-injecting" );

        // The presenter and views are injected again on every resume, not only at creation.
        this.navPresenter.inject();
        ButterKnife.inject( this );
        this.flowDelegate.onResume();

        // Posted with no delay, so a check runs right after every resume and then repeats.
        this.handler.post( this.versionCheck );

        notifyResumed();
    }

    @Override
    protected void onPause()
    {
        Timber.d( "onPause" );

        // Listeners are told before the flow delegate pauses, which is the reverse of the order in
        // onResume.
        notifyPaused();

        // Drops any pending rerun, so no version check fires while the activity is paused.
        this.handler.removeCallbacks( this.versionCheck );

        this.flowDelegate.onPause();

        super.onPause();
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );

        // Failures are logged instead of thrown; if the bundle runner throws, the flow state is
        // not saved.
        try
        {
            BundleServiceRunner.getBundleServiceRunner( this ).onSaveInstanceState( outState );

            this.flowDelegate.onSaveInstanceState( outState );
        }
        catch( Throwable t )
        {
            Timber.e( t, "Got Exception while attempting to save state." );
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance()
    {
        // Passes the flow state to the next instance across a configuration change; onCreate reads
        // it back through getLastNonConfigurationInstance.
        return this.flowDelegate.onRetainNonConfigurationInstance();
    }

    @Override
    protected void onDestroy()
    {
        // The scope's component provides this activity, so the scope goes with it, on a
        // configuration change too; the next instance builds its own.
        MortarScope activityScope = MortarScope.findChild( getApplicationContext(), getClass().getName() );

        if( activityScope != null )
        {
            activityScope.destroy();
        }

        super.onDestroy();
    }

    /**
     * The home item acts as the back button; any other item gets the default handling.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean result;

        if( item.getItemId() == android.R.id.home )
        {
            result = true;
            onBackPressed();
        }
        else
        {
            result = super.onOptionsItemSelected( item );
        }

        return result;
    }

    @Override
    public void onBackPressed()
    {
        // The cast requires the container view to implement HandlesBack. If the view returns true,
        // the press is consumed; otherwise flow history pops a screen, and if that also declines,
        // the platform default runs.
        if( !( (HandlesBack)this.pathContainerView ).onBackPressed() )
        {
            if( !this.flowDelegate.onBackPressed() )
            {
                super.onBackPressed();
            }
        }
    }

    /**
     * Record the latest full-screen result for other code to read; position keeps its earlier
     * value when ended is true.
     */
    public boolean ended;
    public float position;

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if( requestCode == REQUEST_FULL_SCREEN )
        {
            if( resultCode == Activity.RESULT_OK )
            {
                // Reads false when the extra is absent, so position is then read as well.
                this.ended = data.getBooleanExtra( FullScreenVideoActivity.ENDED, false );

                if( !this.ended )
                {
                    // A missing key reads as 0.
                    this.position = data.getFloatExtra( FullScreenVideoActivity.POSITION_FLOAT, 0 );
                }

                Timber.d( "onActivityResult(%d %d) -> %b %f", requestCode, resultCode, this.ended, this.position );
            }
            else
            {
                Timber.w( "Result not okay." );
            }
        }
        else
        {
            Timber.w( "Unknown request: %d", requestCode );
        }
    }
}
