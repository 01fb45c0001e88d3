/*
 * Registers the device as a member on a background thread and records the outcome as a boolean
 * preference. run signs the current time, refreshes the stored device details, and sends the
 * stored member record together with that signature and time. It then writes
 * "STATUS_REGISTER_MEMBER", and isRegistered reads the same flag, defaulting to false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import vn.galvalix.vtvservices.maps.http.RegisterVTVMember;
import vn.galvalix.vtvservices.model.MemberService;
import vn.galvalix.vtvservices.model.Response;

class MemberRegistrationThread extends Thread {
    private Context context;
    private SharedPreferences preferences;

    public MemberRegistrationThread(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = preferences.edit();
        // The same millisecond string is both signed and sent, so the server can recompute the
        // signature. If signing fails, keyAuthen is null.
        String systemTime = String.valueOf(System.currentTimeMillis());
        String keyAuthen = RequestSigner.sign(systemTime);//keyAuthen
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        // Stores the device details in the member data
        appPreferences.getDeviceId();
        // Passing null reads the stored record without writing it, so the auth fields set next are
        // sent but never saved.
        MemberService registerNonUserModel = appPreferences.mergeMemberData(null);
        registerNonUserModel.setKeyAuthen(keyAuthen);
        registerNonUserModel.setSystemTime(systemTime);

        // The request runs synchronously on this thread. A null response, or any code other than
        // the string "200", clears the flag.
        Response response = new RegisterVTVMember().registerMember(registerNonUserModel);
        if (response != null && "200".equals(response.getCode())) {
            editor.putBoolean("STATUS_REGISTER_MEMBER", true);
            editor.commit();
            Log.e("", "register ok ");
        } else {
            editor.putBoolean("STATUS_REGISTER_MEMBER", false);
            editor.commit();
            Log.e("", "register error ");
        }
    }

    public boolean isRegistered() {
        return preferences.getBoolean("STATUS_REGISTER_MEMBER", false);
    }
}
