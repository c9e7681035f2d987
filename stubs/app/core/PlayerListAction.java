// Stand-in for the game's kinds of player list update sent to clients.
package app.core;

public enum PlayerListAction {
   ADD_PLAYER,
   UPDATE_GAME_MODE,
   UPDATE_LATENCY,
   UPDATE_DISPLAY_NAME,
   REMOVE_PLAYER;
}
