package unnamed;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/** A time of the server, in milliseconds since 1970. */
public class DateValue implements Serializable {
	public long millis;

	public DateValue(long millis) {
		this.millis = millis;
	}

	/** The day, as "yyyy-MM-dd". */
	public String format() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}
}
