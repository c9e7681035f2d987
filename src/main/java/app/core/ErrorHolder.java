// The client's record of the last decoding failure.
package app.core;

public class ErrorHolder {
   public static Throwable lastError;
}
