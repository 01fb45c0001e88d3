package vn.galvalix.vtvgo.euro;

import android.view.View;

/**
 * Tapping the title shows it whole, tapping again shortens it back to one line.
 */
class TitleClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    TitleClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a limit of exactly one counts as shortened; any other limit, including one from the
        // layout, becomes one line.
        activity.titleView.setMaxLines(activity.titleView.getMaxLines() == 1 ? Integer.MAX_VALUE : 1);
    }
}
