// Stand-in for the game's loot context: the entity whose loot is rolled, who killed it, the player who killed it, and
// the luck it is rolled with.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.storage.loot.LootTableManager;

public class LootContext {
   private final Entity killer;
   private Entity lootedEntity;
   private AbstractPlayer killerPlayer;

   private LootTableManager lootTableManager;
   private float luck;

   public LootContext(Entity killer) {
      this.killer = killer;
      this.killerPlayer = killer instanceof AbstractPlayer ? (AbstractPlayer)killer : null;
   }

   public LootContext(Entity killer, LootTableManager lootTableManager) {
      this(killer);
      this.lootTableManager = lootTableManager;
   }

   public LootContext(Entity killer, LootTableManager lootTableManager, float luck) {
      this(killer, lootTableManager);
      this.luck = luck;
   }

   // The loot of a dead entity: its killer is the damage's true source, its killing player the one who hit it last.
   public LootContext(Entity lootedEntity, DamageSource cause, AbstractPlayer killerPlayer, LootTableManager lootTableManager) {
      this(cause.getTrueSource(), lootTableManager);
      this.lootedEntity = lootedEntity;
      this.killerPlayer = killerPlayer;
   }

   // The luck of whoever rolls the loot: each point adds an entry's quality to its weight.
   public float getLuck() {
      return this.luck;
   }

   public LootTableManager getLootTable() {
      return this.lootTableManager;
   }

   public AbstractPlayer getKillerPlayer() {
      return this.killerPlayer;
   }

   public Entity getKiller() {
      return this.killer;
   }

   // The entity a loot condition asks about.
   public Entity getEntityByTarget(EntityTarget target) {
      switch (target) {
         case THIS:
            return this.lootedEntity;
         case KILLER:
            return this.killer;
         case KILLER_PLAYER:
            return this.killerPlayer;
         default:
            return null;
      }
   }
}
