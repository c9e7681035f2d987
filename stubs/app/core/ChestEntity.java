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

   // The chest beside this one that makes it a double chest, on the west or north side.
   public ChestEntity westNeighbor;
   public ChestEntity northNeighbor;

   // How many players have the chest open.
   public int openCount;
}
