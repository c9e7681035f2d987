// Stand-in for the game's player-killed-entity criterion: which entity, killed by what kind of blow.
package app.core;

import net.minecraft.entity.Entity;

public class CombinedEntityPredicate extends AbstractCriterionInstance {
   private final BlockPredicateTester entity;
   private final DamageTypePredicate killingBlow;

   public CombinedEntityPredicate(ResourceLocation criterion, BlockPredicateTester entity, DamageTypePredicate killingBlow) {
      super(criterion);
      this.entity = entity;
      this.killingBlow = killingBlow;
   }

   public boolean test(ServerPlayer player, Entity entity, DamageSource source) {
      return this.entity.test(player, entity) && this.killingBlow.matches(player, source);
   }
}
