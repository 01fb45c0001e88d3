package vn.galvalix.vtvgo.euro.http;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import vn.galvalix.vtvgo.euro.model.activityrecord.param.ActivityRecordHeaderModel;
import vn.galvalix.vtvgo.euro.model.activityrecord.services.ActivityRecordModelService;

public class ActivityRecordService extends BaseRetrofit<ActivityRecordHeaderModel> {

    private static ActivityRecordService instance;
    /**
     * Built after super(context), so client is already set.
     */
    private RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("https://api.media-service.example/euro2016")
            .setClient(client)
            .build();
    /**
     * Must stay declared after restAdapter: initializers run in order, and before it restAdapter
     * is still null.
     */
    private IActivityRecordService service = restAdapter.create(IActivityRecordService.class);

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static ActivityRecordService getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityRecordService(context);
        }
        return instance;
    }

    private ActivityRecordService(Context context) {
        super(context);
    }

    public ActivityRecordModelService getActivityRecord(ActivityRecordHeaderModel activityRecordHeaderModel) throws Exception {
        // The "path" value must match the @POST path below; both name the same call.
        String param = toJson(activityRecordHeaderModel, "/api/other/VgoActivityRecord");
        TypedByteArray body = new TypedByteArray("application/json", param.getBytes("UTF-8"));

        // Blocks the calling thread until the response is read; network and parse failures are
        // thrown, not returned.
        return checkResponse(service.getStream(body));
    }

    /**
     * Null body or code other than 200 throws with the server message.
     */
    private ActivityRecordModelService checkResponse(ActivityRecordModelService resModel) throws Exception {
        if (resModel == null) {
            throw new Exception("data empty...");
        }
        // A non-null body still fails unless its code is exactly 200.
        if (resModel.getCode() != 200L) {
            throw new Exception(resModel.getMessage());
        }
        return resModel;
    }

    interface IActivityRecordService {
        @POST("/api/other/VgoActivityRecord")
        ActivityRecordModelService getStream(@Body TypedInput body);
    }
}
