// Stand-in for the game's block state palette: maps states to the ids that a chunk section stores, and back.
package app.core;

public interface ItemInventory {
   int findSlotFor(BlockState state);

   BlockState getStackInSlot(int index);

   void readFromBuffer(PacketBuffer buf);

   void writeToBuffer(PacketBuffer buf);

   int getSize();
}
