/*
 * Keeps one shared member record as JSON under the preference key "MEMBER_DATA", and caches the
 * device and Facebook ids in static fields. getInstance binds the preferences to the first context
 * it sees but replaces the stored context on every call, and getDeviceId reads system services
 * through that latest context. mergeMemberData is the common write path: it loads the record,
 * overlays only non-empty values and saves it again. getDeviceId and resolveFacebookId write
 * through it, setFacebookId writes its value unconditionally, and getFacebookId reads the record
 * back when nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import vn.galvalix.vtvservices.model.MemberService;

public class AppPreferences {
    /**
     * All state is static, so every caller of getInstance shares the same preferences, cached ids
     * and context.
     */
    private static SharedPreferences preferences;
    private static AppPreferences instance;
    private static String deviceId;
    private static String facebookId;
    private static Context context;

    public static AppPreferences getInstance(Context context) {
        // The preferences come from whichever context arrives first, and later contexts only
        // replace the field set below.
        if (instance == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            instance = new AppPreferences();
        }
        AppPreferences.context = context;
        return instance;
    }

    /**
     * At least one key is required. keys[0] names the entry, and an optional keys[1] is the
     * default; without it a missing entry gives null.
     */
    public String getPreference(String... keys) {
        String value;
        if (keys.length > 1) {
            value = preferences.getString(keys[0], keys[1]);
        } else {
            value = preferences.getString(keys[0], null);
        }
        return value;
    }

    /**
     * The value comes before the key. commit writes synchronously, so the entry is saved when this
     * returns.
     */
    public void putPreference(String value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public MemberService mergeMemberData(MemberService memberService) {
        String value = getPreference("MEMBER_DATA");
        Gson gson = new Gson();
        // Gson yields null when nothing is stored yet, and an empty record is used then. Malformed
        // stored JSON throws out of this method.
        MemberService temp = gson.fromJson(value, MemberService.class);
        if (temp == null) {
            temp = new MemberService();
        }
        // Only non-empty strings and non-null coordinates overwrite stored fields: a stored phone
        // "123" with an incoming phone "" and uiid "X" keeps "123" and sets uiid to "X". With a
        // null argument nothing is written and the stored record is returned.
        if (memberService != null) {
            String phoneNumber = memberService.getPhoneNumber();
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                temp.setPhoneNumber(phoneNumber);
            }

            String simSerial = memberService.getSimSerial();
            if (simSerial != null && !simSerial.isEmpty()) {
                temp.setSimSerial(simSerial);
            }
            String uiid = memberService.getUiid();
            if (uiid != null && !uiid.isEmpty()) {
                temp.setUiid(uiid);
            }

            String facebookId = memberService.getFacebookId();
            if (facebookId != null && !facebookId.isEmpty()) {
                temp.setFacebookId(facebookId);
            }

            Double longitude = memberService.getLongitude();
            if (longitude != null) {
                temp.setLongitude(longitude);
            }

            Double latitude = memberService.getLatitude();
            if (latitude != null) {
                temp.setLatitude(latitude);
            }

            String userData = gson.toJson(temp);
            putPreference(userData, "MEMBER_DATA");
        }
        return temp;
    }

    public String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        // Any exception, such as a missing telephony permission, is printed, and whatever deviceId
        // holds at that point is returned, possibly null.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
                // A telephony id that is null, empty, shorter than 15 characters or starting with
                // "000" is replaced by the secure Android id; "000000000000000" therefore falls
                // back.
                if (deviceId == null || deviceId.isEmpty() || deviceId.length() < 15 || deviceId.startsWith("000")) {
                    deviceId =  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }

                String serial = telephonyManager.getSimSerialNumber();

                String phoneNumber = telephonyManager.getLine1Number();
                // deviceId is already cached at this point, so if the SIM or line lookups throw,
                // later calls return the id without ever merging these values.
                mergeMemberData(new MemberService().setUiid(deviceId).setPhoneNumber(phoneNumber).setSimSerial(serial));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * When no id is cached, fbId is written to the stored data. The cached field itself is set
     * only by setFacebookId or getFacebookId.
     */
    public String resolveFacebookId(String fbId) {
        if (facebookId != null) {
            return facebookId;
        }
        mergeMemberData(new MemberService().setFacebookId(fbId));
        // The merge does not touch the cached field, which was null to reach this line, so this
        // path returns null.
        return facebookId;
    }

    public void setFacebookId(String id) {

        String value = getPreference("MEMBER_DATA");
        Gson gson = new Gson();
        MemberService temp = gson.fromJson(value, MemberService.class);
        if (temp == null) {
            temp = new MemberService();
        }
        // Unlike the merge path, a null or empty id overwrites the stored one and replaces the
        // cache.
        temp.setFacebookId(id);
        facebookId = id;
        String userData = gson.toJson(temp);
        putPreference(userData, "MEMBER_DATA");
    }

    public String getFacebookId() {
        // An empty cached id counts as missing and causes a reload from storage.
        if (facebookId != null && !facebookId.isEmpty()) {
            return facebookId;
        } else {
            try {
                String value = getPreference("MEMBER_DATA");
                Gson gson = new Gson();
                MemberService temp = gson.fromJson(value, MemberService.class);
                // With no stored record temp is null, and the resulting exception is swallowed by
                // the empty catch, leaving facebookId as it was.
                facebookId = temp.getFacebookId();
            } catch (Exception e) {

            }
            // Callers get an empty string instead of null when no id is stored.
            if (facebookId == null) {
                return "";
            }
            return facebookId;
        }
    }
}
