// Stand-in for the game's dispenser block entity: its nine slots, and the loot table its contents are drawn from.
package app.core;

import java.util.Random;

public class DispenserTileEntity extends BlockEntity {
   private final FilledList<ItemStack> stacks = FilledList.filled(9, ItemStack.EMPTY);
   private ResourceLocation lootTable;
   private long lootTableSeed;

   public void setLootTable(ResourceLocation lootTable, long seed) {
      this.lootTable = lootTable;
      this.lootTableSeed = seed;
   }

   public ResourceLocation getLootTable() {
      return this.lootTable;
   }

   public long getLootTableSeed() {
      return this.lootTableSeed;
   }

   public ItemStack getStack(int index) {
      return this.stacks.get(index);
   }

   public void setStack(int index, ItemStack stack) {
      this.stacks.set(index, stack);
   }

   /** One of the filled slots, each as likely, or -1 when all are empty. */
   public int getDispenseSlot(Random rand) {
      int slot = -1;
      int filled = 0;
      for (int i = 0; i < this.stacks.size(); ++i) {
         if (!this.stacks.get(i).isEmpty() && rand.nextInt(++filled) == 0) {
            slot = i;
         }
      }
      return slot;
   }
}
