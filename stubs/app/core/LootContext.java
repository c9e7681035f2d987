// Stand-in for the game's loot context: who killed the entity whose loot is rolled, and the luck it is rolled with.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.storage.loot.LootTableManager;

public class LootContext {
   private final Entity killer;

   private LootTableManager lootTableManager;
   private float luck;

   public LootContext(Entity killer) {
      this.killer = killer;
   }

   public LootContext(Entity killer, LootTableManager lootTableManager) {
      this.killer = killer;
      this.lootTableManager = lootTableManager;
   }

   public LootContext(Entity killer, LootTableManager lootTableManager, float luck) {
      this(killer, lootTableManager);
      this.luck = luck;
   }

   // The luck of whoever rolls the loot: each point adds an entry's quality to its weight.
   public float getLuck() {
      return this.luck;
   }

   public LootTableManager getLootTable() {
      return this.lootTableManager;
   }

   public AbstractPlayer getKillerPlayer() {
      return this.killer instanceof AbstractPlayer ? (AbstractPlayer)this.killer : null;
   }

   public Entity getKiller() {
      return this.killer;
   }

   // The entity a loot condition asks about; the context knows only the killer here, so the looted entity is unknown.
   public Entity getEntityByTarget(EntityTarget target) {
      switch (target) {
         case KILLER:
            return this.killer;
         case KILLER_PLAYER:
            return this.killer instanceof AbstractPlayer ? this.killer : null;
         default:
            return null;
      }
   }
}
