// Stand-in for the game's spectator menu category of teams: the owner of each team's head icon.
package app.core;

public class IconOwner {
}
