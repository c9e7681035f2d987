// The client's feature categories.
package app.core;

public enum ModuleCategory {
   COMBAT, MOVEMENT, PLAYER, RENDER, WORLD, MISC, GENERAL, gui
}
