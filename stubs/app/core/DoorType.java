// Stand-in for the game's stronghold doorway kinds.
package app.core;

public enum DoorType {
   OPENING,
   WOOD_DOOR,
   GRATES,
   IRON_DOOR;
}
