// Stand-in for the game's helper that drops the contents of an inventory where its block stood.
package app.core;

import net.minecraft.world.World;

public class ItemScatter {
   public static void scatterAtBlock(World worldIn, BlockPos pos, Inventory inventory) {
      for (int i = 0; i < inventory.getSizeInventory(); ++i) {
         ItemStack stack = inventory.getStackInSlot(i);
         if (!stack.isEmpty()) {
            Block.spawnAsEntity(worldIn, pos, stack);
         }
      }
   }
}
