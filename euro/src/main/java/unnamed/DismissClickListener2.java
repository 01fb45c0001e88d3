package unnamed;

import android.view.View;

/**
 * Dismisses the share dialog and then calls a(true) on the swipe layout.
 */
class DismissClickListener2 implements View.OnClickListener{

    ShareOptionsDialog dialog;

    DismissClickListener2(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Throws if setSwipeLayout was never called, because swipeLayout stays null.
        dialog.swipeLayout.close(true);
    }
}
