// Stand-in for a packet that the game event handler receives; the handler reads nothing from it.
package app.core;

public class IntMessage {
}
