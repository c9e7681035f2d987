// Stand-in for the game's loot context: who killed the entity whose loot is rolled.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.storage.loot.LootTableManager;

public class LootContext {
   private final Entity killer;

   private LootTableManager lootTableManager;

   public LootContext(Entity killer) {
      this.killer = killer;
   }

   public LootContext(Entity killer, LootTableManager lootTableManager) {
      this.killer = killer;
      this.lootTableManager = lootTableManager;
   }

   public LootTableManager getLootTable() {
      return this.lootTableManager;
   }

   public Entity getKiller() {
      return this.killer;
   }
}
