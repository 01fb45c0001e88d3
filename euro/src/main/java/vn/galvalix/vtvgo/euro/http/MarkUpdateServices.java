/*
 * Sends a mark update to the remote API and returns the server's reply once it passes validation.
 * updateMark encodes the parameter as UTF-8 JSON and posts it through the proxy made from
 * restAdapter. checkResponse throws for a missing reply or a code other than 200. The whole reply
 * model is returned, not an inner result.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;

public class MarkUpdateServices extends BaseRetrofit<MarkUDParam> {
    private static MarkUpdateServices instance;
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();

    /**
     * Relies on restAdapter being initialized first; moved above it, this would call create on
     * null.
     */
    private IMarkUDService markUpdateService = restAdapter.create(IMarkUDService.class);

    public static MarkUpdateServices getInstance(Context context) {
        if (instance == null) {
            instance = new MarkUpdateServices(context);
        }
        return instance;
    }

    private MarkUpdateServices(Context context) {
        super(context);
    }

    public MarkUDModel updateMark(MarkUDParam param) throws Exception {
        String paramString = toJson(param, "/api/other/VgoUpdateMark");
        TypedByteArray body = new TypedByteArray("application/json", paramString.getBytes("UTF-8"));
        // Synchronous Retrofit call: it blocks the calling thread, and network or HTTP failures
        // arrive as a RetrofitError before checkResponse runs.
        MarkUDModel markUDModel = markUpdateService.getStream(body);
        return checkResponse(markUDModel);
    }

    private MarkUDModel checkResponse(MarkUDModel markUDModel) throws Exception {
        if (markUDModel == null) {
            throw new Exception("data empty...");
        }
        if (markUDModel.getCode() != 200L) {
            throw new Exception(markUDModel.getMessage());
        }
        return markUDModel;
    }


    interface IMarkUDService {
        @POST("/api/other/VgoUpdateMark")
        MarkUDModel getStream(@Body TypedInput body);
    }
}
