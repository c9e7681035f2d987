// Stand-in for the game's inventory change listener: told when an inventory it watches changes.
package app.core;

public interface AntiDebugCheck {
   void onDebugEvent(Inventory inventory);
}
