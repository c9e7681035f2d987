// The client's failure in a feature's flow.
package app.core;

public class FlowException extends RuntimeException {
}
