// Stand-in for the game's map decoration kinds that the explorer maps mark.
package app.core;

public enum MapIconType {
   MANSION,
   MONUMENT;
}
