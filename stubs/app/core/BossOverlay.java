// Stand-in for the game's boss bar looks: whole, or cut into 6, 10, 12 or 20 notches.
package app.core;

public enum BossOverlay {
   PROGRESS,
   NOTCHED_6,
   NOTCHED_10,
   NOTCHED_12,
   NOTCHED_20;
}
