// Stand-in for the game's saved creative hotbars: nine rows kept in memory.
package app.core;

public class CreativeHotbarManager {
   private final ItemStackList[] rows = new ItemStackList[9];
   private int saves;

   public CreativeHotbarManager() {
      for (int i = 0; i < this.rows.length; ++i) {
         this.rows[i] = new ItemStackList();
      }
   }

   public ItemStackList getSlot(int index) {
      return this.rows[index];
   }

   public void save() {
      ++this.saves;
   }

   public int getSaveCount() {
      return this.saves;
   }
}
