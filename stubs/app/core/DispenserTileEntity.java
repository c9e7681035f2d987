// Stand-in for the game's dispenser block entity: keeps the loot table its contents are drawn from.
package app.core;

public class DispenserTileEntity extends BlockEntity {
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
}
