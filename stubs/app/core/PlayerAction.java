// Stand-in for the game's entity actions that the client reports (sneak, sprint, jumps, inventory).
package app.core;

public enum PlayerAction {
   START_SNEAKING,
   STOP_SNEAKING,
   START_SPRINTING,
   STOP_SPRINTING,
   START_RIDING_JUMP,
   OPEN_INVENTORY,
   START_FALL_FLYING;
}
