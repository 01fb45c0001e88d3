/*
 * Loads the detail of a VOD playlist from the remote API. getPlaylistDetail encodes the parameter
 * as UTF-8 JSON and sends it through the IVODPlaylistDetail proxy created from restAdapter. The
 * whole reply is returned after checkResponse has rejected a null reply or a code other than 200.
 * getInstance keeps one instance made on first use, though the public constructor lets each direct
 * construction build its own adapter.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.param.VODPlaylistDetailParam;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.VODPlaylistDetailModelService;

public class VODPlaylistDetailService extends BaseRetrofit<VODPlaylistDetailParam> {
    private static VODPlaylistDetailService instance;

    /**
     * Created on the first call; later calls return it regardless of the context passed.
     */
    public static VODPlaylistDetailService getInstance(Context context) {
        if (instance == null) {
            instance = new VODPlaylistDetailService(context);
        }

        return instance;
    }

    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();

    /**
     * Must stay after restAdapter, since initializers run in declaration order.
     */
    private IVODPlaylistDetail playlistDetailService = restAdapter.create(VODPlaylistDetailService.IVODPlaylistDetail.class);

    public VODPlaylistDetailService(Context context) {
        super(context);
    }

    private VODPlaylistDetailModelService checkResponse(VODPlaylistDetailModelService resultModelService) throws Exception {
        if (resultModelService == null) {
            throw new Exception("data empty...");
        }
        // Example: a reply with code 200 is returned unchanged, while code 401 throws with the
        // server's message.
        if (resultModelService.getCode() != 200L) {
            throw new Exception(resultModelService.getMessage());
        }
        return resultModelService;
    }

    public VODPlaylistDetailModelService getPlaylistDetail(VODPlaylistDetailParam vodPlaylistDetailParam) throws Exception {
        String param = toJson(vodPlaylistDetailParam, "/api/vod/VgoVodPlaylistDetail");
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Synchronous Retrofit call that blocks the caller; transport errors come as a
        // RetrofitError.
        return checkResponse(playlistDetailService.getVODPlaylisDetail(body));
    }

    interface IVODPlaylistDetail {
        @POST("/api/vod/VgoVodPlaylistDetail")
        VODPlaylistDetailModelService getVODPlaylisDetail(@Body TypedInput body);
    }
}
