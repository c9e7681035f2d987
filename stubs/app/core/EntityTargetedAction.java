// Stand-in for the game's attacker-side enchantment hook: tells each enchantment that its user hurt the entity.
package app.core;

import net.minecraft.entity.Entity;

public final class EntityTargetedAction implements Visitor {
   public LivingEntity actionType;
   public Entity entity;

   @Override
   public void accept(Enchantment enchantment, int level) {
      enchantment.onTargetHurt(this.actionType, this.entity, level);
   }
}
