// Stand-in for the game's per-position model offset kinds of a block.
package app.core;

public enum OffsetType {
   NONE,
   XZ,
   XYZ;
}
