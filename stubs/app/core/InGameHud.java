// Stand-in for the game's in-game overlay (hotbar, scoreboard sidebar, chat): the owner of the
// sidebar's score filter.
package app.core;

public class InGameHud {
}
