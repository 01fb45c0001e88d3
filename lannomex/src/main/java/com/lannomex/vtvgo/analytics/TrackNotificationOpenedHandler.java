/*
 * Turns OneSignal notification opens into analytics: each opened notification's message is
 * recorded through Track.push, while additionalData and isActive are ignored.
 */
package com.lannomex.vtvgo.analytics;

import com.onesignal.OneSignal;

import org.json.JSONObject;

public class TrackNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    Track track;

    public TrackNotificationOpenedHandler(Track tracker) {
        this.track = tracker;
    }

    @Override
    public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
        track.push(message);
    }
}
