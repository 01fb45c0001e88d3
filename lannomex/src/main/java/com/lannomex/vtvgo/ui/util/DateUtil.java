/*
 * Holds the shared date formats BindUtil uses: two input patterns and one full-style output format
 * in the default locale.
 */
package com.lannomex.vtvgo.ui.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    public static final DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Fixing Locale.US lets English month names and AM/PM parse whatever the device language.
     */
    public static final DateFormat fallbackFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss a", Locale.US);
    public static final DateFormat dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL);

    private DateUtil() {}

}
