/*
 * Posts a VodParamModel to the VOD homepage endpoint and returns its result list. getHomepage
 * serializes the parameter with the inherited toJson, sends it as a UTF-8 JSON body through the
 * Retrofit-generated IVodService, and unwraps the reply only after checkResult accepts it.
 * getInstance hands out one shared object.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.vod.param.VodParamModel;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;
import vn.galvalix.vtvgo.euro.model.vod.services.VodModelService;

public class VodService extends BaseRetrofit<VodParamModel>{
    private static VodService instance;
    /**
     * Instance initializers run after the BaseRetrofit constructor, so this adapter picks up the
     * client that constructor leaves; api must stay declared after restAdapter because it is built
     * from it.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.broadcaster.example/euro2016")
            .setClient(client)
            .build();
    private IVodService api = restAdapter.create(IVodService.class);

    /**
     * Only the first call's context is used; later calls return that same object and ignore the
     * context they pass.
     */
    public static VodService getInstance(Context context){
        if (instance == null){
            instance = new VodService(context);
        }
        return instance;
    }

    public VodService(Context context) {
        super(context);
    }

    interface IVodService{
        @POST("/api/vod/VgoGetVodHomepage")
        VodModelService getStream(@Body TypedInput body);
    }

    public List<Result> getHomepage(VodParamModel param) throws Exception{
        String json = toJson(param, "/api/vod/VgoGetVodHomepage");
        TypedInput body = new TypedByteArray("application/json", json.getBytes("UTF-8"));
        return checkResult(api.getStream(body)).getResult();
    }

    /**
     * A null reply or any code other than 200 becomes an exception, so a reply with code 404
     * throws carrying the server's own message.
     */
    private VodModelService checkResult(VodModelService model)throws Exception{
        if (model == null){
            throw new Exception("data empty...");
        }
        if (model.getCode() != 200){
            throw new Exception(model.getMessage());
        }
        return model;
    }
}
