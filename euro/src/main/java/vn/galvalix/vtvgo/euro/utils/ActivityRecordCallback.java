package vn.galvalix.vtvgo.euro.utils;

import vn.galvalix.vtvgo.euro.model.activityrecord.services.ActivityRecordModelService;

/**
 * getActivityRecord sends the activity record off the UI thread (null on failure), and
 * onActivityRecordResult receives its answer on it.
 */
public interface ActivityRecordCallback {
    /**
     * Must not touch views, since it runs off the UI thread.
     */
    ActivityRecordModelService getActivityRecord();

    void onActivityRecordResult(ActivityRecordModelService result);
}
