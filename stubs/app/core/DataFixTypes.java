// Stand-in for the game's kinds of saved data that fixes apply to.
package app.core;

public enum DataFixTypes {
   LEVEL,
   PLAYER,
   CHUNK,
   BLOCK_ENTITY,
   ENTITY,
   ITEM_INSTANCE,
   OPTIONS,
   STRUCTURE;
}
