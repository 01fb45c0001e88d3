/*
 * Formats a timestamp string as a full localized date on a TextView, and hides the view when
 * neither known input pattern matches.
 */
package com.lannomex.vtvgo.ui.util;

import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.util.Date;

import timber.log.Timber;

public class BindUtil {

    private BindUtil() {}

    /**
     * Tries the numeric year-month-day pattern first, and on a ParseException the US month-name
     * pattern with AM/PM. The view is made visible only when one of them parses; otherwise the
     * error is logged and the view is set to GONE.
     */
    public static void bindDate(TextView view, String dateStr) {
        try {
            Date date = DateUtil.parseFormat.parse(dateStr);
            view.setText(DateUtil.dateFormat.format(date));
            view.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            try {
                Date date =  DateUtil.fallbackFormat.parse(dateStr);
                view.setText(DateUtil.dateFormat.format(date));
                view.setVisibility(View.VISIBLE);
            } catch (ParseException ex) {
                Timber.e(ex, "Error parsing timestamp: %s", dateStr);
                view.setVisibility(View.GONE);
            }
        }
    }

}
