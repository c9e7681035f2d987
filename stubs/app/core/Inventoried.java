// Stand-in for the game's advancement criterion instance: the id of the trigger it belongs to.
package app.core;

public interface Inventoried {
   ResourceLocation getInventory();
}
