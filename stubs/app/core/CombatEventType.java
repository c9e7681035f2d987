// Stand-in for the game's combat events that the player is told of.
package app.core;

public enum CombatEventType {
   ENTER_COMBAT,
   END_COMBAT,
   ENTITY_DIED;
}
