package vn.galvalix.vtvgo.euro;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.sellefen.Database;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.EpgAdapter;
import unnamed.PlaybackManager;
import unnamed.RelatedAdapter;

/**
 * The application. It starts the Facebook SDK and opens the com.sellefen store once (kept open
 * for the process's life), and holds the state the screens share: the live channel and
 * programme guide position, the player flags and the details of the item being watched. The
 * fields are plain and unsynchronised: touch them from the main thread.
 */
public class App extends Application {
    /**
     * Live channel: the first one (1) until a /live/ deep link or the live screen's channel
     * choice sets it.
     */
    public int channelId = 1;
    /** Index of the variant chosen from the quality buttons; adaptiveModeSet marks an adaptive choice. */
    public int selectedVariant;
    public boolean adaptiveModeSet;
    /** Day shown by the programme guide and the dates saved across a rotation. */
    public Date epgDate;
    public Date[] savedDates;
    /** Position of the playing programme in the live screen's and the landscape player's guide. */
    public int currentIndex;
    public int epjIndex;
    /** The programme guide last loaded, for the players to go on to the next programme. */
    public EpgAdapter programAdapter;
    /** Set when the player was opened from a deep link, so back opens the main screen. */
    public boolean openedExternally;

    public boolean isLive;
    /** Live playback (true) or a programme / VOD (false); the app starts live. */
    public boolean liveMode = true;
    public boolean suspended;
    /** Set when the live screen is to fetch its channel's stream again, as on the first start. */
    public boolean reloadStream = true;
    public boolean livePlayerShown;
    public int[] menuMargins;
    /** Blocks inline previews in the lists; each list clears it when it stops its preview. */
    public boolean previewBlocked;
    public boolean playerScreenActive;
    public boolean playerReleased;
    public boolean audioFocusReleased;
    public boolean portrait;
    public boolean orientationChanged;
    /** Quality: false with the variant index for a fixed choice, true for automatic. */
    public boolean qualityModeEnabled;
    public int selectedVariantIndex;
    /** Content whose stream was asked for last, played again on retry. */
    public long contentId;
    /** When set, a programme with no HLS link plays the live channel instead. */
    public boolean liveFallbackEnabled;
    public boolean liveFallbackUsed;

    /** Player screen: the last VOD loaded and the related video playing from the list. */
    public long lastVodId;
    public boolean relatedVodPlaying;
    /** One-based position in the related list, 0 when none. */
    public int playlistIndex;
    /** The related list last loaded, reused when the player screen is rebuilt. */
    public RelatedAdapter relatedAdapter;
    public vn.galvalix.vtvgo.euro.model.VODRelated.service.Result currentItem;

    /** The item shown by the player menus. */
    public long objectId;
    public long objectType;
    public String videoName;

    /**
     * Filled lazily by getTracker, which guards it with the App's lock.
     */
    private final Map<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

    /**
     * Runs once per process before any activity, so the SDK and the store are ready for every
     * screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        Database.getInstance(this).open();
    }

    /**
     * The Google Analytics tracker of a kind, made on first use from the configuration
     * xml/global_tracker.
     */
    public synchronized Tracker getTracker(TrackerType trackerType) {
        // One tracker per TrackerType, created once and then reused. The method is synchronized,
        // so concurrent first calls create only one.
        if (!trackers.containsKey(trackerType)) {
            // Every type gets its tracker from the same xml/global_tracker configuration.
            trackers.put(trackerType, GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker));
        }
        return trackers.get(trackerType);
    }

    /**
     * Releases the shared player, so a screen without video does not keep it playing.
     */
    public void releasePlayer() {
        // Acts on the same PlaybackManager instance the list previews use.
        PlaybackManager.getInstance().releasePlayer();
    }
}
