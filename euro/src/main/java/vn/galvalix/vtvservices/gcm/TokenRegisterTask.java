/*
 * A background task started by MessageReceivingService. It asks GCM for a registration id using
 * the model's Google app id and stores the id as DEVICE_TOKEN. It then starts a
 * DeviceRegisterThread to send that token to the push server.
 */
package vn.galvalix.vtvservices.gcm;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

class TokenRegisterTask extends AsyncTask {

    final MessageReceivingService service;

    TokenRegisterTask(MessageReceivingService service) {
        this.service = service;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The task is a raw AsyncTask, so the parameter array is cast to Void[] before delegating.
        return registerWithGcm((Void[]) params);
    }

    protected Void registerWithGcm(Void... args) {
        String registrationId;
        try {
            registrationId = service.gcm.register(MessageReceivingService.gcmModel.getGoogleAppId());
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(service);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("DEVICE_TOKEN", registrationId);
            // apply updates the in-memory preferences at once, so the DeviceRegisterThread started
            // next reads the new token even before the disk write completes.
            editor.apply();
            Log.e("registrationId", "registration id stored");
            new DeviceRegisterThread(service, MessageReceivingService.gcmModel).start();
        } catch (Exception ex) {
            Log.e("Registration Error", ex != null && ex.getMessage() != null ? ex.getMessage() : "Registration Error");

        }
        return null;
    }
}
