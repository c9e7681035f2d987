// Stand-in for the game's sided inventory: which slots each side exposes, and what may go in or out there.
package app.core;

public interface ItemHandler extends Inventory {
   int[] getSlotsForFace(Direction side);

   boolean canInsert(int index, ItemStack stack, Direction direction);

   boolean canExtract(int index, ItemStack stack, Direction direction);
}
