// Stand-in for Google Cloud Messaging's com.google.android.gms.gcm.GoogleCloudMessaging (not served
// by any registry). A push service is not rebuilt: register gives a token made from the sender ids
// and the device, and nothing is delivered by the stand-in itself.
package com.google.android.gms.gcm;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The registration token of this app on this device for the given sender ids. */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        // Unlike the real register, which gets its token from the GCM server, this one is built
        // locally and is the same for the same sender ids.
        StringBuilder key = new StringBuilder(context.getPackageName());
        key.append('|').append(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        for (String senderId : senderIds) {
            key.append('|').append(senderId);
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(key.toString().getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
