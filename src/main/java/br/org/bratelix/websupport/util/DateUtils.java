/*
 * Static helpers for java.util.Date: shifting by days, formatting with a pattern and converting
 * from LocalDateTime. Each one relies on the JVM's default time zone.
 */
package br.org.bratelix.websupport.util;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	private DateUtils() {
	}

	public static Date addDay(Date data, int dias) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		// DAY_OF_MONTH carries over months and years, so adding 1 to a month's last day gives the
		// next month's first day; a negative dias moves back.
		calendar.add(Calendar.DAY_OF_MONTH, dias);
		return calendar.getTime();
	}

	public static String formataDataString(Date data, String formato) {
		// A fresh SimpleDateFormat is made on each call, since that class is not thread-safe.
		return new SimpleDateFormat(formato).format(data);
	}

	/**
	 * The value is read in the JVM's time zone.
	 */
	public static Date localDateTimeToDate(LocalDateTime data) {
		return Date.from(data.atZone(ZoneId.systemDefault()).toInstant());
	}
}
