package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.channel.param.ChannelParamModel;
import vn.galvalix.vtvgo.euro.model.channel.service.ChannelModelService;

public class ChannelService extends BaseRetrofit<ChannelParamModel> {

    private static ChannelService instance;
    /**
     * Built after super(context), so client is already set.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    /**
     * Declared after restAdapter on purpose; field initializers run in order, so swapping them
     * leaves it null here.
     */
    private IChannelService service = restAdapter.create(IChannelService.class);

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static ChannelService getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelService(context);
        }
        return instance;
    }

    private ChannelService(Context context) {
        super(context);
    }

    public ChannelModelService getChannelList() throws Exception {
        // A fresh default model each time; the caller supplies no input.
        ChannelParamModel channelParamModel = new ChannelParamModel();

        // Must match the @POST path below so the body names this call.
        String param = toJson(channelParamModel, "/api/other/VgoGetChannels");
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Blocks until the server answers; transport failures are thrown.
        return checkResponse(service.getStream(body));
    }

    /**
     * Null body or code other than 200 throws with the server message.
     */
    private ChannelModelService checkResponse(ChannelModelService resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }

    interface IChannelService {
        @POST("/api/other/VgoGetChannels")
        ChannelModelService getStream(@Body TypedInput body);
    }
}
