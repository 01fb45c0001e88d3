package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.model.epj.param.EpjHeaderModel;
import vn.galvalix.vtvgo.euro.model.epj.services.EpjModelService;

public class EpgService extends BaseRetrofit<EpjHeaderModel> {

    private static EpgService instance;
    /**
     * Built after super(context), so client is already set.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    /**
     * Needs restAdapter, so it stays declared after it.
     */
    private IEpgService service = restAdapter.create(IEpgService.class);

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static EpgService getInstance(Context context) {
        if (instance == null) {
            instance = new EpgService(context);
        }
        return instance;
    }

    private EpgService(Context context) {
        super(context);
    }

    public List<EpjModel> getEpg(EpjHeaderModel epjHeaderModel) throws Exception {
        // Kept equal to the @POST path below.
        String param = toJson(epjHeaderModel, "/api/live/VgoGetEpg");
        // The body goes as raw UTF-8 JSON bytes, not through a converter.
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // The code check runs before getResult, so a failed call throws instead of returning a
        // list.
        return checkResponse(service.getStream(body)).getResult();
    }

    /**
     * Null body or code other than 200 throws with the server message.
     */
    private EpjModelService checkResponse(EpjModelService resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }

    interface IEpgService {
        @POST("/api/live/VgoGetEpg")
        EpjModelService getStream(@Body TypedInput body);
    }
}
