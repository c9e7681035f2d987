// Stand-in for the game's furnace fuel table: how many ticks a stack burns for.
package app.core;

public class FuelRegistry extends BlockEntity {
   public static int getBurnTime(ItemStack stack) {
      if (stack.isEmpty()) {
         return 0;
      }
      Item item = stack.getItem();
      if (item == Item.getItemFromBlock(Blocks.COAL_BLOCK)) {
         return 16000;
      } else if (item == Items.COAL) {
         return 1600;
      } else if (item == Items.LAVA_BUCKET) {
         return 20000;
      } else if (item == Items.BLAZE_ROD) {
         return 2400;
      } else if (item == Items.STICK) {
         return 100;
      } else if (item == Item.getItemFromBlock(Blocks.PLANKS) || item == Item.getItemFromBlock(Blocks.LOG) || item == Item.getItemFromBlock(Blocks.LOG2)) {
         return 300;
      }
      return 0;
   }

   public static boolean isFuel(ItemStack stack) {
      return getBurnTime(stack) > 0;
   }

   private String customName;

   public void setCustomName(String name) {
      this.customName = name;
   }

   public String getCustomName() {
      return this.customName;
   }
}
