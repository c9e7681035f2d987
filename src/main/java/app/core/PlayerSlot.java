/*
 * Pairs a slot index with a HorseScreen of the given size and a cooldown that starts at -1.
 */
package app.core;

public class PlayerSlot {
   public HorseScreen stack;
   public int slotIndex;
   public int cooldown = -1;

   public PlayerSlot(int slotIndex, int size) {
      this.slotIndex = slotIndex;
      this.stack = new HorseScreen(size);
   }
}
