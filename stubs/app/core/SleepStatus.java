// Stand-in for the game's answer to a player trying to sleep.
package app.core;

public enum SleepStatus {
   OK,
   NOT_POSSIBLE_HERE,
   NOT_POSSIBLE_NOW,
   TOO_FAR_AWAY,
   OTHER_PROBLEM,
   NOT_SAFE;
}
