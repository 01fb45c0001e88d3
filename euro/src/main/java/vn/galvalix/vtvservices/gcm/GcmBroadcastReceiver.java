package vn.galvalix.vtvservices.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the push messages and hands each one to MessageReceivingService to be shown.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Missing or empty extras are not dispatched.
        if (extras != null && !extras.isEmpty()) {
            MessageReceivingService.dispatchMessage(extras, context);
        }
        // RESULT_OK is set even when there was nothing to dispatch.
        setResultCode(android.app.Activity.RESULT_OK);
    }
}
