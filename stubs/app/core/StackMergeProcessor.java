// Stand-in for the game's trade output slot: nothing can be placed in it.
package app.core;

public class StackMergeProcessor extends ContainerSlot {
   private final AbstractPlayer player;
   private final InteractionHandler merchant;

   public StackMergeProcessor(AbstractPlayer player, InteractionHandler merchant, VillagerContainer inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.player = player;
      this.merchant = merchant;
   }

   public boolean mayPlace(ItemStack stack) {
      return false;
   }
}
