// The client's failure to decode a value.
package app.core;

public class DecodingException extends RuntimeException {
}
