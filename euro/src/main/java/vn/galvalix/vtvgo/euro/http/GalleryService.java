package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.gallery.param.GalleryParamModel;
import vn.galvalix.vtvgo.euro.model.gallery.services.GalleryModelService;

public class GalleryService extends BaseRetrofit<GalleryParamModel> {

    private static GalleryService instance;
    /**
     * Built after super(context), so client is already set.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    /**
     * Relies on restAdapter being initialized first, which its earlier declaration guarantees.
     */
    private IGalleryService service = restAdapter.create(IGalleryService.class);

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static GalleryService getInstance(Context context) {
        if (instance == null) {
            instance = new GalleryService(context);
        }
        return instance;
    }

    private GalleryService(Context context) {
        super(context);
    }

    public GalleryModelService getGallery(GalleryParamModel galleryParamModel) throws Exception {
        // The "path" in the body and the @POST path below must name the same call.
        String param = toJson(galleryParamModel, "/api/vod/VgoGetChannelPlaylists");
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Blocking; a body with any code other than 200 throws rather than returning.
        return checkResponse(service.getStream(body));
    }

    /**
     * Null body or code other than 200 throws with the server message.
     */
    private GalleryModelService checkResponse(GalleryModelService resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }

    interface IGalleryService {
        @POST("/api/vod/VgoGetChannelPlaylists")
        GalleryModelService getStream(@Body TypedInput body);
    }
}
