// Stand-in for the game's interface of screens that hold the recipe book panel.
package app.core;

public interface InventoryHolder {
}
