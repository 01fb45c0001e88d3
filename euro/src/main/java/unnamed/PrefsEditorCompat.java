package unnamed;

import android.content.SharedPreferences;

class PrefsEditorCompat {

    /**
     * Prefers the asynchronous apply() and falls back to a synchronous commit(). The write result
     * is never reported.
     */
    public static void applyEditor(SharedPreferences.Editor editor) {
        try {
            editor.apply();
        } catch (AbstractMethodError unused) {
            // The editor implementation has no apply method.
            editor.commit();
        }
    }
}
