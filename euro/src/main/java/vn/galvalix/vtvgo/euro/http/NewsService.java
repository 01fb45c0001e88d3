/*
 * Fetches a list of news results from the VOD news endpoint. getNews serializes the parameter to
 * UTF-8 JSON and posts it through the proxy built from restAdapter. The result list is returned
 * only after checkResponse has rejected a null reply or a code other than 200. The instance is
 * created on first use and shared.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.news.param.NewsParamModel;
import vn.galvalix.vtvgo.euro.model.news.services.NewsModelServices;
import vn.galvalix.vtvgo.euro.model.news.services.Result;

public class NewsService extends BaseRetrofit<NewsParamModel> {

    private static NewsService instance;
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    /**
     * Depends on restAdapter above it already being set; field initializers run in textual order
     * after super(context).
     */
    private INewsService newsService = restAdapter.create(NewsService.INewsService.class);

    public static NewsService getInstance(Context context) {
        if (instance == null) {
            instance = new NewsService(context);
        }
        return instance;
    }

    private NewsService(Context context) {
        super(context);
    }

    public List<Result> getNews(NewsParamModel newsParamModel) throws Exception {
        String param = toJson(newsParamModel, "/api/vod/VgoGetNews");

        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // checkResponse throws before getResult is reached, so a failed reply never yields a list.
        return checkResponse(newsService.getStream(body)).getResult();
    }

    private NewsModelServices checkResponse(NewsModelServices resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        // The exception carries only the server message; for example, a reply with code 500
        // becomes an Exception holding that text.
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }

    interface INewsService {
        @POST("/api/vod/VgoGetNews")
        NewsModelServices getStream(@Body TypedInput body);
    }
}
