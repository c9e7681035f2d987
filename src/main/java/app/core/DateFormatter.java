/*
 * SimpleDateFormat built from a pattern, whose formatDate delegates to format.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter extends SimpleDateFormat
{
	public String formatDate(Date date) {
		return super.format(date);
	}

	public DateFormatter(String pattern)
	{
		super(pattern);
	}
}
