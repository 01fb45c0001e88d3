/*
 * Retrofit client that posts a RegisterDeviceVo as a UTF-8 JSON body to the push service's
 * registerDevice path and returns the parsed Response.
 */
package vn.galvalix.vtvservices.gcm;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvservices.model.Response;

public class RegisterVTVPush {
    /**
     * Each instance builds its own adapter on the HTTP client from BaseRetrofit.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("https://push.service.example/PushService/rest/AppsManager").setClient(BaseRetrofit.buildClient()).build();
    private IDeviceRegister deviceRegister = restAdapter.create(IDeviceRegister.class);

    /**
     * Returns null when encoding or the HTTP call throws, so callers must check for null before
     * reading the code.
     */
    public Response register(RegisterDeviceVo vo) {
        Response res = null;
        String jsonBody = new Gson().toJson(vo);
        try {
            // The body is built by hand from Gson output, so the bytes sent are exactly that JSON
            // rather than the adapter converter's output.
            final TypedInput in = new TypedByteArray("application/json", jsonBody.getBytes("UTF-8"));
            res = deviceRegister.register(in);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    interface IDeviceRegister {
        @POST("/registerDevice")
        Response register(@Body TypedInput typedInput);
    }
}
