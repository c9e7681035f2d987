// The client's player update event, fired each tick before the player's motion is sent.
package app.core;

public class DebuggerDetector implements Marker2 {
}
