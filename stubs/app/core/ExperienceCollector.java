// Stand-in for the furnace menu's output slot: the smelted items are taken from it, and nothing is put in.
package app.core;

public class ExperienceCollector extends ContainerSlot {
   private final AbstractPlayer player;

   public ExperienceCollector(AbstractPlayer player, Inventory inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.player = player;
   }

   @Override
   public boolean mayPlace(ItemStack stack) {
      return false;
   }
}
