/*
 * Shows a long-duration toast with the fixed text ok on MainActivity each time the attached view
 * is clicked.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;
import android.widget.Toast;

class MainToastClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainToastClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "ok", Toast.LENGTH_LONG).show();
    }
}
