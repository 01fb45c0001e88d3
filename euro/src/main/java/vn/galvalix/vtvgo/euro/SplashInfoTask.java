/*
 * Fetches video info for the splash screen's contentType and contentId through InfoVideoServices,
 * under the request id given to AbstractResultTask at construction. loadResult only delegates to
 * fetchInfo, which returns null when the service call throws, and showProgress does nothing, so
 * this task shows no progress UI.
 */
package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.http.InfoVideoServices;
import vn.galvalix.vtvgo.euro.model.infovideo.param.InfoVideoParam;
import vn.galvalix.vtvgo.euro.model.infovideo.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractResultTask;

class SplashInfoTask extends AbstractResultTask<Object> {
    final SplashScreenActivity activity;

    SplashInfoTask(SplashScreenActivity activity, long requestId) {
        super(requestId);
        this.activity = activity;
    }

    @Override
    public Object loadResult(Void[] params) {
        return fetchInfo(params);
    }

    public Result fetchInfo(Void... params) {
        Result video = null;
        try {
            video = InfoVideoServices.getInstance(activity)
                    .getInfoVideo(new InfoVideoParam(activity.contentType,
                            activity.contentId));
        } catch (Exception e) {
        }
        return video;
    }

    @Override
    public void showProgress() {

    }
}
