package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.detailchanel.param.DetailChanelParamModel;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.DetailChanelModelService;

public class DetailChanelService extends BaseRetrofit<DetailChanelParamModel> {

    private static DetailChanelService instance;
    /**
     * Built after super(context), so client is already set.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    /**
     * Order matters: this needs restAdapter, which is only set by the initializer above it.
     */
    private IDetailChanelService service = restAdapter.create(IDetailChanelService.class);

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static DetailChanelService getInstance(Context context) {
        if (instance == null) {
            instance = new DetailChanelService(context);
        }
        return instance;
    }

    private DetailChanelService(Context context) {
        super(context);
    }

    public DetailChanelModelService getDetailChanel(DetailChanelParamModel detailChanelParamModel) throws Exception {
        // The path here and in @POST below must stay the same.
        String param = toJson(detailChanelParamModel, "/api/vod/VgoGetChannelDetail");
        // UTF-8 bytes keep non-ASCII text in the JSON unchanged.
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Synchronous, so callers must run it off the main thread.
        return checkResponse(service.getStream(body));
    }

    /**
     * Null body or code other than 200 throws with the server message.
     */
    private DetailChanelModelService checkResponse(DetailChanelModelService resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }

    interface IDetailChanelService {
        @POST("/api/vod/VgoGetChannelDetail")
        DetailChanelModelService getStream(@Body TypedInput body);
    }
}
