// Stand-in for the game's team rule of who is seen (or pushed): always, never, or all but one's own or other teams.
package app.core;

public enum CollisionRule {
   ALWAYS,
   NEVER,
   HIDE_FOR_OTHER_TEAMS,
   HIDE_FOR_OWN_TEAM;
}
