/*
 * Shows a Kaltura player full screen for one entry and reports back to its caller through an
 * activity result. onCreate reads the player resource id, entry id, ended flag and start position
 * from the launching Intent, builds a KPPlayerConfig and attaches a listener that tracks the
 * playhead. The activity finishes with RESULT_OK when playback ends (carrying ENDED=true) or when
 * the player reports a full-screen toggle (carrying the last playhead time). onResume and onPause
 * pair the player's full-screen notifications and resume/release calls with hiding and restoring
 * the system UI.
 */
package com.lannomex.vtvgo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.kaltura.playersdk.KPPlayerConfig;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.events.KPEventListener;
import com.kaltura.playersdk.events.KPlayerState;
import com.kaltura.playersdk.types.KPError;
import com.lannomex.vtvgo.R;

import timber.log.Timber;

public class FullScreenVideoActivity extends Activity {
    /**
     * Extra keys shared with the caller: the same keys are read from the launching Intent and
     * written into the result Intent.
     */
    public static final String POSITION_FLOAT = "POSTIION";
    public static final String PLAYER_CONFIG_INT = "PLAYER_CONFIG";
    public static final String ENTRY_ID_STRING = "ENTRY_ID";
    public static final String ENDED = "ENDED";

    /**
     * Bound by ButterKnife.inject in onCreate, so it is null until then.
     */
    @InjectView(R.id.player) PlayerViewController player;

    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_full_screen_video);
        ButterKnife.inject(this);

        // The player is attached to this activity before it receives its configuration.
        player.loadPlayerIntoActivity(this);
        // Configure the player
        Intent intent = getIntent();
        // This extra must hold a string resource id for the player config, because getPlayerConfig
        // resolves it with getString.
        int playerId = intent.getIntExtra(PLAYER_CONFIG_INT, 0);
        String entryId = intent.getStringExtra(ENTRY_ID_STRING);
        boolean ended = intent.getBooleanExtra(ENDED, false);
        float playPosition = intent.getFloatExtra(POSITION_FLOAT, 0);
        KPPlayerConfig config = getPlayerConfig(playerId, entryId, ended, playPosition);

        player.initWithConfiguration(config);

        player.addEventListener(new KPEventListener() {
            // Latest playhead time reported by onKPlayerPlayheadUpdate; it stays 0 if no update
            // arrives before a full-screen toggle.
            float lastTime;

            @Override
            public void onKPlayerStateChanged(PlayerViewController playerViewController, KPlayerState kPlayerState) {
                Timber.d("Player State: %s", kPlayerState);
                // Only ENDED is acted on; every other state is just logged.
                switch (kPlayerState) {
                    case ENDED:
                        Timber.d("Sending ended!");
                        Intent data = new Intent();
                        data.putExtra(ENDED, true);
                        setResult(RESULT_OK, data);
                        finish();
                        break;
                }
            }

            @Override
            public void onKPlayerError(PlayerViewController playerViewController, KPError kpError) {
                Timber.e(kpError.getException(), "Error: %s", kpError.getErrorMsg());
            }

            @Override
            public void onKPlayerPlayheadUpdate(PlayerViewController playerViewController, float currentTime) {
                lastTime = currentTime;
            }

            @Override
            public void onKPlayerFullScreenToggeled(PlayerViewController playerViewController, boolean isFullscrenn) {
                // Hands back lastTime under POSITION_FLOAT. No ENDED extra is set, so a caller
                // reading it with a false default sees playback as not ended.
                Intent data = new Intent();
                Timber.d("Sending Position: %f", lastTime);
                data.putExtra(POSITION_FLOAT, lastTime);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @NonNull
    private KPPlayerConfig getPlayerConfig(int playerId, String entryId, boolean ended, float playPosition) {
        Resources res = getResources();
        // Logging also resolves the player resource id, so an invalid id fails here before the
        // config is built.
        Timber.d("Configuring player: %s %s - %b %f", res.getString(playerId), entryId, ended, playPosition);
        KPPlayerConfig config = new KPPlayerConfig(res.getString(R.string.player_base_uri), res.getString(playerId), res.getString(R.string.partner_id));
        config.setEntryId(entryId);
        config.addConfig("controlBarContainer.plugin", "true");
        config.addConfig("controlBarContainer.hover", "true");
        config.addConfig("topBarContainer.plugin", "false");
        config.addConfig("largePlayBtn.plugin", "false");

        // An ended video is loaded without a start position or autoplay. Otherwise playback starts
        // at playPosition, passed as text; for example, 42.5 becomes "42.5".
        if (!ended) {
            config.addConfig("mediaProxy.mediaPlayFrom", String.valueOf(playPosition));
            config.addConfig("autoPlay", "true");
        }
        return config;
    }

    public void onPause() {
        super.onPause();
        // Mirrors onResume in reverse: it announces leaving full screen, restores the system UI,
        // then releases the player while saving its position.
        player.sendNotification("onCloseFullScreen", null);

        // Restore the system ui
        clearSystemUIHide();
        player.releaseAndSavePosition();
    }

    public void onResume() {
        super.onResume();
        player.sendNotification("onOpenFullScreen", null);

        // Set the window to be full screen
        hideSystemUI();
        // Resumes after the window is made full screen, matching onPause, which restores the UI
        // before releasing the player.
        player.resumePlayer();
    }

    public void onDestroy() {
        super.onDestroy();
        player.removePlayer();
    }

    /**
     * Sets up this activity to be immersive mode on supported versions of
     * Android.
     */
    private void hideSystemUI() {
        // Before KitKat there is no immersive mode, so window flags are swapped instead;
        // FORCE_NOT_FULLSCREEN is cleared so it cannot override FULLSCREEN.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            // XOR flips each of the three flags rather than setting it, so hiding works when they
            // start clear; clearSystemUIHide flips the same three, which is why the resume and
            // pause calls stay paired.
            uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Clears the immersive mode on supported versions of Android.
     */
    private void clearSystemUIHide() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Reverses hideSystemUI's window flags for the pre-KitKat case.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            // Flips the same flags that hideSystemUI flipped; for example, HIDE_NAVIGATION set by
            // hideSystemUI becomes clear again.
            uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }
}
