/*
 * Enumerates seven player actions on blocks and held items.
 */
package app.core;

public enum PlayerAction2 {
   START_DESTROY_BLOCK,
   ABORT_DESTROY_BLOCK,
   STOP_DESTROY_BLOCK,
   DROP_ALL_ITEMS,
   DROP_ITEM,
   RELEASE_USE_ITEM,
   SWAP_HELD_ITEMS;
}
