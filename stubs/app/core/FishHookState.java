// Stand-in for the game's fishing hook states: flying, hooked in an entity, or bobbing on water.
package app.core;

public enum FishHookState {
   FLYING,
   HOOKED_IN_ENTITY,
   BOBBING;
}
