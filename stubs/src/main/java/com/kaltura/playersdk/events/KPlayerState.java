// Stand-in for the Kaltura player SDK's com.kaltura.playersdk.events.KPlayerState (not served by
// any registry): the states a player reports.
package com.kaltura.playersdk.events;

public enum KPlayerState {
    PLAYING, PAUSED, ENDED
}
