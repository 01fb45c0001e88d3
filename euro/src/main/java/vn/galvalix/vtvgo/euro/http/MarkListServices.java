/*
 * Declares the Retrofit interface for the mark-list POST endpoint; the class builds no adapter and
 * passes null as its context to the superclass.
 */
package vn.galvalix.vtvgo.euro.http;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.MarkList.param.MarkListParam;
import vn.galvalix.vtvgo.euro.model.MarkList.services.MarkListModel;

public class MarkListServices extends BaseRetrofit<MarkListParam> {

    protected MarkListServices() {
        super(null);
    }

    interface IMarkListServices {
        @POST("/api/other/VgoGetMarkList")
        MarkListModel getStream(@Body TypedInput body);
    }
}
