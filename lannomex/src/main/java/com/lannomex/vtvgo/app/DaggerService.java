/*
 * Fetches the Dagger component registered as a custom system service under SERVICE_NAME, cast
 * unchecked to whatever type the caller assigns it to.
 */
package com.lannomex.vtvgo.app;

import android.content.Context;

public class DaggerService {

    public static final String SERVICE_NAME = "com.lannomex.vtvgo.DaggerService";

    public static <T> T getDaggerComponent(Context context) {
        //noinspection ResourceType
        return (T) context.getSystemService(SERVICE_NAME);
    }
}
