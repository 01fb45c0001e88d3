/*
 * Date helpers that measure against the current wall-clock time in Asia/Saigon.
 * getVietnamNowMillis is the base; the day comparison and the time to midnight both build on it,
 * and they strip times by formatting and re-parsing strings.
 */
package vn.galvalix.vtvgo.euro.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

	/**
	 * Formats now in Asia/Saigon, then parses that text in the device zone, so the result is
	 * Vietnam's clock reading expressed as device-zone millis; 0 if parsing fails.
	 */
	public static long getVietnamNowMillis(){
		Date currentDate = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		df.setTimeZone(TimeZone.getTimeZone("Asia/Saigon"));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long time = 0;
		try {
			time = format.parse(df.format(currentDate)).getTime();
		} catch (ParseException e) {
		}
		return time;
	}

	/**
	 * Negative if the day is before today, 0 if it is the same day, positive if later.
	 */
	public static int compareDayWithNow(long timeMillis){

		Date todayDate = truncateToDay(getVietnamNowMillis());
		Date targetDate = truncateToDay(timeMillis);

		return targetDate.compareTo(todayDate);
	}

	public static String formatDate(long timeMillis){

		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		return format.format(new Date(timeMillis));
	}

	public static String formatDateTime(long timeMillis){

		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		return format.format(new Date(timeMillis));
	}

	/**
	 * A lenient Calendar rolls day 32 into the next month. Formatting to dd-MM-yyyy and re-parsing
	 * gives that day's midnight, e.g. 22:30 gives 5,400,000 ms; -1 on parse failure.
	 */
	public static long getMillisUntilTomorrow(){

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(getVietnamNowMillis()));
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);

		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");

		long millisTomorrow = -1;

		try {
			millisTomorrow = format.parse(formatDate(calendar.getTime().getTime())).getTime() - getVietnamNowMillis();
		} catch (ParseException e) {
		}

		return millisTomorrow;
	}

	private static Date truncateToDay(long timeMillis){

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		String dateStr = df.format(new Date(timeMillis));
		Date date = null;
		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
			// On failure this returns the current instant, not a midnight.
			e.printStackTrace();
			date = new Date();
		}

		return date;
	}
}
