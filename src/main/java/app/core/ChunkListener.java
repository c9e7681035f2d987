/*
 * Declares callbacks that pass a container menu together with its full item list, one slot's
 * stack, a window property id and value, or an inventory.
 */
package app.core;

public interface ChunkListener {

    void sendContents(ContainerMenu container, FilledList<ItemStack> items);

    void sendSlotContents(ContainerMenu container, int slot, ItemStack stack);

    void sendWindowProperty(ContainerMenu container, int id, int value);

    void sendInventory(ContainerMenu container, Inventory inventory);
}
