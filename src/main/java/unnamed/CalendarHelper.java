package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A day that can be moved by days; year, month and day read like Date's getYear, getMonth and getDate. */
public final class CalendarHelper {
	private final Calendar calendar = Calendar.getInstance();

	public CalendarHelper(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
