/*
 * Retrieves the list of other apps from the remote API with no input from the caller. getOtherApps
 * sends a newly constructed, argument-less parameter model as UTF-8 JSON. The reply is returned
 * whole once checkResponse confirms that it exists and carries code 200. One shared instance
 * serves every caller of getInstance.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.otherapp.param.OtherAppModel;
import vn.galvalix.vtvgo.euro.model.otherapp.services.OtherAppModelService;

public class OtherAppService extends BaseRetrofit<OtherAppModel> {

    private static OtherAppService instance;
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    private IOtherAppService otherAppService = restAdapter.create(IOtherAppService.class);

    public static OtherAppService getInstance(Context context) {
        if (instance == null) {
            instance = new OtherAppService(context);
        }

        return instance;
    }

    private OtherAppService(Context context) {
        super(context);
    }

    public OtherAppModelService getOtherApps() throws Exception {
        // A new parameter object is made on each call, so no request state is kept between calls;
        // its fields are whatever the no-argument constructor sets.
        OtherAppModel body = new OtherAppModel();

        String param = toJson(body, "/api/other/VgoGetApps");
        TypedByteArray typedInput = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Blocking Retrofit call; transport errors surface as a RetrofitError rather than from
        // checkResponse.
        return checkResponse(otherAppService.getStream(typedInput));
    }

    private OtherAppModelService checkResponse(OtherAppModelService resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }


    interface IOtherAppService {
        @POST("/api/other/VgoGetApps")
        OtherAppModelService getStream(@Body TypedInput body);
    }
}
