/*
 * Asks the remote API for the stream URL of a piece of content, identified by id and content type.
 * getStreamUrl builds the parameter model itself and posts it as UTF-8 JSON. checkResponse then
 * turns the reply into a UrlModel holding the result, code and message. clearInstance drops the
 * shared instance, so the next getInstance builds a fresh one with a new adapter and proxy.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.url.stream.UrlModel;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel.CONTENT_TYPE;
import vn.galvalix.vtvgo.euro.model.url.stream.service.UrlServiceModel;

public class UrlStreamService extends BaseRetrofit<UrlStreamParamModel> {
    private static UrlStreamService instance;

    public static UrlStreamService getInstance(Context context) {
        if (instance == null) {
            instance = new UrlStreamService(context);
        }

        return instance;
    }

    /**
     * After this, getInstance uses whatever context it is given next; callers still holding the
     * old instance can keep using it.
     */
    public static void clearInstance() {
        instance = null;
    }

    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();

    private UrlStreamService(Context context) {
        super(context);
    }

    public UrlModel getStreamUrl(long id, CONTENT_TYPE contentType) throws Exception {
        UrlStreamParamModel body = new UrlStreamParamModel(id, contentType);
        String param = toJson(body, "/api/vod/VgoGetStreamUrl");
        TypedByteArray typedInput = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // streamUrlService is declared at the bottom of the class but still below restAdapter, so
        // it is initialized after it.
        return checkResponse(streamUrlService.getStream(typedInput));
    }

    // 9999 is accepted as well as 200 and its code is passed on in the result
    private UrlModel checkResponse(UrlServiceModel resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        long code = resModel.getCode();
        if (code != 200L && code != 9999) {
            throw new Exception(resModel.getMessage());
        }
        // Example: code 9999 with message M yields UrlModel(result, 9999, M), so callers must read
        // the code to tell this case apart from 200.
        return new UrlModel(resModel.getResult(), code, resModel.getMessage());
    }

    interface IStreamUrlService {
        @POST("/api/vod/VgoGetStreamUrl")
        UrlServiceModel getStream(@Body TypedInput body);
    }

    private IStreamUrlService streamUrlService = restAdapter.create(UrlStreamService.IStreamUrlService.class);
}
