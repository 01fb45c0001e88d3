/*
 * Collects a context and a GCM model through chained setters. start then launches the device and
 * member registration threads, each only when its own stored flag shows no earlier success.
 */
package unnamed;

import android.content.Context;

import vn.galvalix.vtvservices.gcm.DeviceRegisterThread;
import vn.galvalix.vtvservices.model.GCMModel;

public class RegistrationBuilder {

    private Context context;
    private GCMModel model;

    private RegistrationBuilder() {
    }

    public static RegistrationBuilder create() {
        return new RegistrationBuilder();
    }

    public RegistrationBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RegistrationBuilder setModel(GCMModel model) {
        this.model = model;
        return this;
    }

    /**
     * Set both fields first, because unset ones are passed on as null. The member flag is written
     * only after its request returns, so calling start again before then starts another request.
     */
    public void start() {
        DeviceRegisterThread deviceRegisterThread = new DeviceRegisterThread(context, model);
        if (!deviceRegisterThread.isRegistered())
            deviceRegisterThread.start();
        MemberRegistrationThread registrationThread = new MemberRegistrationThread(context);
        if (!registrationThread.isRegistered()) {
            registrationThread.start();
        }
    }

}
