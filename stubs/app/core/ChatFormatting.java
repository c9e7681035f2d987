// Stand-in for the game's team visibility rule (name tags, death messages): who gets to see them.
package app.core;

public enum ChatFormatting {
   ALWAYS,
   NEVER,
   HIDE_FOR_OTHER_TEAMS,
   HIDE_FOR_OWN_TEAM;
}
