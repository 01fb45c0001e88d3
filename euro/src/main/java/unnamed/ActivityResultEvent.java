/*
 * Holds the request code, result code and Intent of one activity result unchanged, so a listener
 * on the bus can match the request code to a request it made and read the data.
 */
package unnamed;

import android.content.Intent;

/**
 * An activity result as posted on the ActivityResultBus.
 */
public class ActivityResultEvent {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
