/*
 * Fetches VOD items related to a given one. getRelated serializes the parameter to UTF-8 JSON and
 * posts it through the IVODGetRelated proxy. It returns the full reply once checkResponse has
 * thrown for a null reply or any code other than 200. A shared instance is available through
 * getInstance, and the public constructor can also build independent ones.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.VODRelated.param.VODRelatedParam;
import vn.galvalix.vtvgo.euro.model.VODRelated.service.VODGetRelatedModelService;

public class VODGetRelated extends BaseRetrofit<VODRelatedParam> {
    private static VODGetRelated instance;

    public static VODGetRelated getInstance(Context context) {
        if (instance == null) {
            instance = new VODGetRelated(context);
        }

        return instance;
    }

    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();

    /**
     * Requires restAdapter, declared above it, to be initialized first.
     */
    private IVODGetRelated relatedService = restAdapter.create(VODGetRelated.IVODGetRelated.class);

    /**
     * Field initializers run after this super call, so each new instance gets its own adapter,
     * built with the client value at that point.
     */
    public VODGetRelated(Context context) {
        super(context);
    }

    private VODGetRelatedModelService checkResponse(VODGetRelatedModelService resultModelService) throws Exception {
        if (resultModelService == null) {
            throw new Exception("data empty...");
        }
        if (resultModelService.getCode() != 200) {
            throw new Exception(resultModelService.getMessage());
        }
        return resultModelService;
    }

    public VODGetRelatedModelService getRelated(VODRelatedParam vodRelatedParam) throws Exception {
        String param = toJson(vodRelatedParam, "/api/vod/VgoGetRelatedVod");
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Blocks until the reply is parsed; network failures raise a RetrofitError before
        // checkResponse sees anything.
        return checkResponse(relatedService.getVODRelated(body));
    }

    interface IVODGetRelated {
        @POST("/api/vod/VgoGetRelatedVod")
        VODGetRelatedModelService getVODRelated(@Body TypedInput body);
    }
}
