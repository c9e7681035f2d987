// Stand-in for the game's structure block modes.
package app.core;

public enum StructureMode {
   SAVE, LOAD, CORNER, DATA
}
