/*
 * Retrieves a list of results from the mark-list endpoint, the same path MarkListServices
 * declares, but read into a gallery-specific model. getMyGallery builds a UTF-8 JSON body from the
 * parameter and posts it through the proxy. checkResponse rejects a null reply or a non-200 code,
 * and the reply's result list is returned. A single instance is created on first use and reused.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.mygallery.param.MyGalleryParamModel;
import vn.galvalix.vtvgo.euro.model.mygallery.services.MyGalleryModelService;
import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;

public class MyGalleryService extends BaseRetrofit<MyGalleryParamModel> {

    private static MyGalleryService instance;

    /**
     * The first call decides the instance; contexts passed on later calls are not used.
     */
    public static MyGalleryService getInstance(Context context) {
        if (instance == null) {
            instance = new MyGalleryService(context);
        }
        return instance;
    }

    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();

    /**
     * Initialized after restAdapter by textual order, which it depends on.
     */
    private IMyGalleryService myGalleryService = restAdapter.create(IMyGalleryService.class);

    private MyGalleryService(Context context) {
        super(context);
    }

    public List<Result> getMyGallery(MyGalleryParamModel myGalleryParamModel) throws Exception {
        // The path given to toJson matches the @POST path below; keep the two in step if the
        // endpoint changes.
        String param = toJson(myGalleryParamModel, "/api/other/VgoGetMarkList");
        TypedByteArray typedInput = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        MyGalleryModelService resModel = checkResponse(myGalleryService.getStream(typedInput));
        // The list the reply holds is returned directly; an empty list from the server passes
        // through without error.
        return resModel.getResult();
    }

    private MyGalleryModelService checkResponse(MyGalleryModelService myGalleryModelService) throws Exception {
        if (myGalleryModelService == null) {
            throw new Exception("data empty...");
        }
        if (myGalleryModelService.getCode() != 200L) {
            throw new Exception(myGalleryModelService.getMessage());
        }
        return myGalleryModelService;
    }

    interface IMyGalleryService {
        @POST("/api/other/VgoGetMarkList")
        MyGalleryModelService getStream(@Body TypedInput body);
    }

}
