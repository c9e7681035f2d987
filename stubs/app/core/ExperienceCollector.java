// Stand-in for the brewing stand's bottle slot: holds one bottle at a time.
package app.core;

public class ExperienceCollector extends ContainerSlot {
   private final AbstractPlayer player;

   public ExperienceCollector(AbstractPlayer player, Inventory inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.player = player;
   }

   public int getSlotLimit() {
      return 1;
   }
}
