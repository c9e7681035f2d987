// Stand-in for the game's potion item: its effects come from the stack's potion tag.
package app.core;

public class PotionItem extends Item {
   public PotionItem() {
      this.setMaxStackSize(1);
      this.setToolClass(CreativeTabs.BREWING);
   }

   @Override
   public ItemStack createItemStack() {
      return PotionHelper.setPotion(super.createItemStack(), CreativeTab.WATER);
   }
}
