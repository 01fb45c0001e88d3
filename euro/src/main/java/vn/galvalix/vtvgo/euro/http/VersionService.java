/*
 * Reads version information from the remote API. getVersion serializes the parameter to UTF-8 JSON
 * and posts it through the IVersionService proxy. validateAndGetResult both checks the reply and
 * unwraps it: it throws for a null reply or a code other than 200, and otherwise returns the inner
 * result. getInstance keeps one shared instance, and the public constructor can make more.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.version.param.VersionParamModel;
import vn.galvalix.vtvgo.euro.model.version.services.Result;
import vn.galvalix.vtvgo.euro.model.version.services.VersionModelService;

public class VersionService extends BaseRetrofit<VersionParamModel> {

    private static VersionService instance;
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    /**
     * Initialized after restAdapter, which it needs.
     */
    private IVersionService versionService = restAdapter.create(IVersionService.class);

    public static VersionService getInstance(Context context) {
        if (instance == null) {
            instance = new VersionService(context);
        }
        return instance;
    }

    public VersionService(Context context) {
        super(context);
    }

    public Result getVersion(VersionParamModel versionParamModel) throws Exception {
        String param = toJson(versionParamModel, "/api/other/VgoGetVersion");
        // UTF-8 is named explicitly, so the body bytes do not depend on the device's default
        // charset.
        TypedByteArray typedInput = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        return validateAndGetResult(versionService.getStream(typedInput));
    }

    /**
     * Returns the unwrapped result rather than the reply, so callers never see the reply's code or
     * message on success.
     */
    private Result validateAndGetResult(VersionModelService resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel.getResult();
    }

    interface IVersionService {
        @POST("/api/other/VgoGetVersion")
        VersionModelService getStream(@Body TypedInput body);
    }
}
