// Stand-in for the game's list of player skin parts that can be shown or hidden.
package app.core;

public enum PlayerModelPart {
   CAPE;
}
