/*
 * Fetches content information for a video from the remote API. getInfoVideo turns the parameter
 * into a UTF-8 JSON body and posts it through a Retrofit proxy built on restAdapter. checkResponse
 * then rejects a missing reply, or any code other than 200, before the inner result is returned.
 * One instance is kept and created on the first request.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.infovideo.param.InfoVideoParam;
import vn.galvalix.vtvgo.euro.model.infovideo.services.InfoVideoModel;
import vn.galvalix.vtvgo.euro.model.infovideo.services.Result;

public class InfoVideoServices extends BaseRetrofit<InfoVideoParam> {
    private static InfoVideoServices instance;

    /**
     * Creates the instance on the first call only; the context passed on later calls is ignored.
     */
    public static InfoVideoServices getInstance(Context context) {
        if (instance == null) {
            instance = new InfoVideoServices(context);
        }

        return instance;
    }

    /**
     * Field initializers run after super(context) has returned, so client here is whatever value
     * it holds at that point.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();

    private InfoVideoServices(Context context) {
        super(context);
    }

    interface IInfoVideoServices {
        @POST("/api/other/VgoGetContentInfo")
        InfoVideoModel getStream(@Body TypedInput body);
    }

    /**
     * Must stay below restAdapter: initializers run in textual order, so placed above it this
     * would call create on null.
     */
    private IInfoVideoServices streamService = restAdapter.create(InfoVideoServices.IInfoVideoServices.class);

    public Result getInfoVideo(InfoVideoParam infoVideoParam) throws Exception {
        String param = toJson(infoVideoParam, "/api/other/VgoGetContentInfo");
        TypedByteArray typedInput = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        InfoVideoModel resModel = checkResponse(streamService.getStream(typedInput));
        return resModel.getResult();
    }

    private InfoVideoModel checkResponse(InfoVideoModel resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        // Example: a reply with code 404 throws with the server's message text, so callers see the
        // message but not the code.
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }
}
