// Stand-in for the game's horizontal sides a block attaches to.
package app.core;

public enum Attachment {
   NORTH, SOUTH, WEST, EAST
}
