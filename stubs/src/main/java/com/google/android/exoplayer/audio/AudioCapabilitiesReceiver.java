// Stand-in for the ExoPlayer r1 fork's audio.AudioCapabilitiesReceiver (not served by any
// registry): listens to the HDMI plug broadcast and tells its listener when the capabilities
// change.
package com.google.android.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context context;
    private final Listener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isInitialStickyBroadcast()) {
                return;
            }
            AudioCapabilities newCapabilities = AudioCapabilities.getCapabilities(intent);
            if (!newCapabilities.equals(audioCapabilities)) {
                audioCapabilities = newCapabilities;
                listener.onAudioCapabilitiesChanged(newCapabilities);
            }
        }
    };
    AudioCapabilities audioCapabilities;

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public AudioCapabilities register() {
        // Registers on every API level, while ExoPlayer's receiver registers only from API 21,
        // where this broadcast exists, and otherwise returns the default capabilities.
        Intent stickyIntent = context.registerReceiver(receiver,
                new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        audioCapabilities = AudioCapabilities.getCapabilities(stickyIntent);
        return audioCapabilities;
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
