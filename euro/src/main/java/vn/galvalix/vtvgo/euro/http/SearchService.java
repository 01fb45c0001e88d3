/*
 * Runs a VOD search against the remote API. searchVod encodes the search parameter as UTF-8 JSON
 * and posts it through the IResultSearch proxy. It returns the whole reply after checkResponse has
 * thrown for a null reply or a code other than 200. getInstance keeps one shared instance, while
 * the public constructor also lets callers make separate ones, each with its own adapter.
 */
package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.search.param.SearchParamModel;
import vn.galvalix.vtvgo.euro.model.search.services.SearchResultModelService;

public class SearchService extends BaseRetrofit<SearchParamModel> {
    private static SearchService instance;

    public static SearchService getInstance(Context context) {
        if (instance == null) {
            instance = new SearchService(context);
        }

        return instance;
    }

    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();


    /**
     * Uses restAdapter, which must be initialized above it.
     */
    private IResultSearch resultSearchService = restAdapter.create(IResultSearch.class);

    /**
     * Each instance built here creates its own RestAdapter and proxy through the field
     * initializers, which run after this super call.
     */
    public SearchService(Context context) {
        super(context);
    }

    private SearchResultModelService checkResponse(SearchResultModelService resultModelService) throws Exception {
        if (resultModelService == null) {
            throw new Exception("data empty...");
        }
        if (resultModelService.getCode() != 200L) {
            throw new Exception(resultModelService.getMessage());
        }
        return resultModelService;
    }

    public SearchResultModelService searchVod(SearchParamModel searchParamModel) throws Exception {
        String param = toJson(searchParamModel, "/api/search/VgoSearchVod");
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Example: a reply with code 200 is returned unchanged; any other code throws an Exception
        // whose text is the server message.
        return checkResponse(resultSearchService.getResultSearch(body));
    }

    interface IResultSearch {
        @POST("/api/search/VgoSearchVod")
        SearchResultModelService getResultSearch(@Body TypedInput body);
    }
}
