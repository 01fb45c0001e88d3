/*
 * Looks up information about a shared object and returns its result list. getShareInfo serializes
 * the parameter to UTF-8 JSON and posts it to the object-info endpoint. checkResponse validates
 * the reply, throwing for a null reply or a code other than 200, and getResult is then handed
 * back. The instance is created on the first getInstance call.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.share.param.ShareParam;
import vn.galvalix.vtvgo.euro.model.share.service.Result;
import vn.galvalix.vtvgo.euro.model.share.service.ShareModel;

public class ShareService extends BaseRetrofit<ShareParam> {
    private static ShareService instance;

    public static ShareService getInstance(Context context) {
        if (instance == null) {
            instance = new ShareService(context);
        }

        return instance;
    }

    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();

    private ShareService(Context context) {
        super(context);
    }

    interface IShareService{
        @POST("/api/other/GetInfoObject")
        ShareModel getStream(@Body TypedInput body);
    }

    /**
     * Placed after restAdapter, which it needs to be non-null; keep that order, since initializers
     * run top to bottom.
     */
    private IShareService shareService = restAdapter.create(ShareService.IShareService.class);

    public List<Result> getShareInfo(ShareParam shareParam) throws Exception {
        // This path string must agree with the @POST path on IShareService.
        String param = toJson(shareParam, "/api/other/GetInfoObject");
        TypedByteArray typedInput = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        ShareModel resModel = checkResponse(shareService.getStream(typedInput));
        // Returned directly from the validated reply; an empty list is passed on without error.
        return resModel.getResult();
    }

    private ShareModel checkResponse(ShareModel resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }


}
