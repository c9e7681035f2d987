// Stand-in for the game's child villager goal of following an iron golem: walks to the nearest golem within 6 blocks.
package app.core;

import java.util.List;

public class NestingGoal extends Goal {
   private final Villager villager;
   private IronGolemEntity golem;

   public NestingGoal(Villager villager) {
      this.villager = villager;
      this.setMutexFlags(3);
   }

   @Override
   public boolean canUse() {
      if (!this.villager.isChild() || !this.villager.world.isDaytime()) {
         return false;
      }
      List<IronGolemEntity> golems = this.villager.world.getEntitiesWithinAABB(IronGolemEntity.class, this.villager.getEntityBoundingBox().grow(6.0D, 2.0D, 6.0D));
      this.golem = golems.isEmpty() ? null : golems.get(0);
      return this.golem != null;
   }

   @Override
   public void tick() {
      this.villager.getLookHelper().setLookPositionWithEntity(this.golem, 30.0F, 30.0F);
      this.villager.getNavigator().tryMoveToEntityLiving(this.golem, 0.5D);
   }
}
