/*
 * Asks for landscape orientation and records the change on the App object. portrait is cleared,
 * orientationChanged is set, and the selected, next and previous dates are stored in savedDates.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import java.util.Date;

import vn.galvalix.vtvgo.euro.App;

class LiveLandscapeClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;

    LiveLandscapeClickListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // savedDates holds selectedDate, nextDate and previousDate at indexes 0, 1 and 2, in that
        // order.
        fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((App) fragment.activity.getApplication()).portrait = false;
        ((App) fragment.activity.getApplication()).savedDates = new Date[] {fragment.selectedDate, fragment.nextDate, fragment.previousDate};
        ((App) fragment.activity.getApplication()).orientationChanged = true;
    }
}
