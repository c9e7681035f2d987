// Stand-in for the game's trade output slot: nothing can be placed in it; taking the output pays the offer's price
// from the inputs and tells the merchant the offer was used.
package app.core;

public class StackMergeProcessor extends ContainerSlot {
   private final AbstractPlayer player;
   private final InteractionHandler merchant;
   private final VillagerContainer trade;

   public StackMergeProcessor(AbstractPlayer player, InteractionHandler merchant, VillagerContainer inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.player = player;
      this.merchant = merchant;
      this.trade = inventory;
   }

   public boolean mayPlace(ItemStack stack) {
      return false;
   }

   // The current offer was found with the inputs in one order or the other: its price is taken from them in that order.
   @Override
   public ItemStack onTake(AbstractPlayer player, ItemStack stack) {
      TradeOffer offer = this.trade.getCurrentRecipe();
      if (offer != null) {
         ItemStack first = this.trade.getStack(0);
         ItemStack second = this.trade.getStack(1);
         if (!ItemStack.isSameItemAndDamage(first, offer.getBuy()) || first.getCount() < offer.getBuy().getCount()) {
            first = second;
            second = this.trade.getStack(0);
         }
         first.shrink(offer.getBuy().getCount());
         second.shrink(offer.getSecondBuy().getCount());
         this.merchant.setRecipeBook(offer);
      }
      return super.onTake(player, stack);
   }
}
