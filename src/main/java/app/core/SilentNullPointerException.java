/*
 * NullPointerException subtype, with an optional message, that adds no behaviour of its own.
 */
package app.core;

public class SilentNullPointerException extends NullPointerException
{
    public SilentNullPointerException(String string) {
		super(string);
	}
    public SilentNullPointerException() 
	{
	}
}
