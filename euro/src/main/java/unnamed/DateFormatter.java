package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the update date of a list item as dd-MM-yyyy, the date form the guide uses, for the
 * given locale.
 */
public class DateFormatter {
    /**
     * SimpleDateFormat keeps mutable state, so one DateFormatter should be used from one thread at
     * a time.
     */
    private final SimpleDateFormat format;

    public DateFormatter(Locale locale) {
        format = new SimpleDateFormat("dd-MM-yyyy", locale);
    }

    public String format(Date date) {
        return format.format(date);
    }
}
