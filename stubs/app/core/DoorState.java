// Stand-in for the game's shulker box lid states: closed, opening, opened, closing.
package app.core;

public enum DoorState {
   CLOSED,
   OPENING,
   OPENED,
   CLOSING;
}
