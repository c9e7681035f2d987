// Stand-in for the game's chest block entity: keeps the loot table its contents are drawn from.
package app.core;

public class ChestEntity extends BlockEntity {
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
