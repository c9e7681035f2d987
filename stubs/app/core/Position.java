// Stand-in for the game's function manager, which runs command functions through the command handler.
package app.core;

public class Position {
}
