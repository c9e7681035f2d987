// Stand-in for the game's client status requests.
package app.core;

public enum ItemStack2 {
   PERFORM_RESPAWN;
}
