/*
 * Thread that first saves the GCM model as JSON in the default shared preferences and commits it,
 * then starts MessageReceivingService, which reads that JSON in onCreate. If a device token and a
 * device id are both present, it sends a signed registration to the push server. The outcome is
 * stored under STATUS_REGISTER_MEMBER, and isRegistered reads that flag.
 */
package vn.galvalix.vtvservices.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

import unnamed.AppPreferences;
import unnamed.RequestSigner;

import vn.galvalix.vtvservices.model.GCMModel;
import vn.galvalix.vtvservices.model.Response;

public class DeviceRegisterThread extends Thread {

    private Context context;
    private GCMModel model;
    private SharedPreferences prefs;


    public DeviceRegisterThread(Context context, GCMModel model) {
        this.context = context;
        this.model = model;
        this.prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    @Override
    public void run() {


        // One editor is reused for the model write and for the later status write.
        final SharedPreferences.Editor editor = prefs.edit();

        String jsonModelData = new Gson().toJson(this.model);
        editor.putString("VTV_STORE_SERVICES_MEMBER", jsonModelData);
        editor.commit();

        //start service
        Intent intent = new Intent(context, MessageReceivingService.class);
        context.startService(intent);

        String token = prefs.getString("DEVICE_TOKEN", "");

        // With no token yet, the thread ends without touching the status flag. TokenRegisterTask
        // stores a token and then starts a new DeviceRegisterThread, which gets past this check.
        if (token == null || token.isEmpty()) {

            return;
        }
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        String uuid = appPreferences.getDeviceId();
        if (uuid == null || uuid.isEmpty()) {
            Log.e("", "can't get imei");
            return;
        }
        // The same millisecond string is signed and also sent as systemTime, so the request
        // carries both the value and its signature.
        String systemTime = String.valueOf(System.currentTimeMillis());
        String keyAuthen = RequestSigner.sign(systemTime);
        RegisterDeviceVo data = new RegisterDeviceVo();
        data.setAppId(model.getVtvAppId());
        data.setDeviceType(2);
        data.setKeyAuthen(keyAuthen);
        data.setSystemTime(systemTime);
        data.setRegisterDeviceToken(token);
        data.setUiid(uuid);
        data.setAppVersion(model.getAppVersion());
        RegisterVTVPush register = new RegisterVTVPush();
        Response response = register.register(data);

        Log.e("", "register " + uuid);
        // Only a response whose code is exactly "200" counts as success. A null response, which
        // RegisterVTVPush returns on any exception, is recorded as false.
        if (response != null && "200".equals(response.getCode())) {
            editor.putBoolean("STATUS_REGISTER_MEMBER", true);
            // persist the registered model
            editor.putString("VTV_STORE_SERVICES_MEMBER", jsonModelData);
            editor.commit();
            Log.e("", "register ok " + uuid);
        } else {
            editor.putBoolean("STATUS_REGISTER_MEMBER", false);
            editor.commit();
        }
    }

    public boolean isRegistered() {
        return this.prefs.getBoolean("STATUS_REGISTER_MEMBER", false);
    }
}
