/*
 * Wraps three Context calls that only exist from API level 24, so callers must check the version
 * first.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getDataDirectory(Context context) {
        return context.getDataDir();
    }

    public static boolean isDeviceProtected(Context context) {
        return context.isDeviceProtectedStorage();
    }

    public static Context getDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
