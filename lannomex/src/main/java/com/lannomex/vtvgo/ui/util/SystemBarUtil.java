/*
 * Below API 19 all three public methods do nothing. From API 19 on, setupBarTints makes the status
 * bar translucent, and the two add methods push a view down by the bar's height. The offset is
 * added to the view's current padding or margin, not set, so calling an add method twice on one
 * view doubles the shift. Call them once per view, after the activity's window is set up.
 */
package com.lannomex.vtvgo.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Draws the activity under a translucent status bar (API 19 and up) and moves the given views
 * below it, by padding or by margin.
 */
public class SystemBarUtil {

    private SystemBarUtil() {}

    private static boolean translucent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static void setupBarTints(Activity activity) {
        if (translucent()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void addStatusBarPadding(Context context, View view) {
        if (translucent()) {
            // Only the top padding grows; e.g. 8 px of top padding with a 24 px bar becomes 32 px,
            // while the left, right and bottom padding are kept.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void addStatusBarMargin(Context context, View view) {
        // Views whose layout params carry no margins are left untouched without any error.
        if (translucent() && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin += getStatusBarHeight(context);
            // Setting the params back asks the view for a new layout, so the larger margin takes
            // effect.
            view.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name; 0 means no such resource, and then the
        // height is taken as 0 so the offsets change nothing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
