/*
 * Signals rejected input with a message, as an unchecked IllegalArgumentException subtype.
 */
package app.core;

public class InvalidInputException extends IllegalArgumentException {
	public InvalidInputException(String message) {
		super(message);
	}

}
