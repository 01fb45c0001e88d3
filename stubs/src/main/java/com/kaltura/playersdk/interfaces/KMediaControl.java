// Stand-in for the Kaltura player SDK's com.kaltura.playersdk.interfaces.KMediaControl (not served
// by any registry): start, pause and seek of a player.
package com.kaltura.playersdk.interfaces;

public interface KMediaControl {
    void start();

    void pause();

    void seek(double seconds);
}
