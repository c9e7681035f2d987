// Stand-in for the game's tempt goal: a mob follows a near player who holds one of its tempting items.
package app.core;

import com.google.common.collect.Sets;

import java.util.Set;

public class TemptGoal extends Goal {
   protected final MobEntity mob;
   protected final double speed;
   protected final Set<Item> temptItems;
   protected final boolean scaredByMovement;
   private AbstractPlayer temptingPlayer;

   public TemptGoal(MobEntity mob, double speed, Item temptItem, boolean scaredByMovement) {
      this(mob, speed, scaredByMovement, Sets.newHashSet(temptItem));
   }

   public TemptGoal(MobEntity mob, double speed, boolean scaredByMovement, Set<Item> temptItems) {
      this.mob = mob;
      this.speed = speed;
      this.temptItems = temptItems;
      this.scaredByMovement = scaredByMovement;
      this.setMutexBits(3);
   }

   @Override
   public boolean shouldExecute() {
      // The first listed player within 10 blocks is taken, with no cooldown; the game's goal picks
      // the closest and waits 100 ticks after stopping.
      this.temptingPlayer = null;
      for (AbstractPlayer player : this.mob.world.playerEntities) {
         if (this.mob.getDistanceSqToEntity(player) < 100.0D && (this.isTempting(player.getHeldItemMainhand()) || this.isTempting(player.getHeldItemOffhand()))) {
            this.temptingPlayer = player;
            return true;
         }
      }
      return false;
   }

   protected boolean isTempting(ItemStack stack) {
      return this.temptItems.contains(stack.getItem());
   }

   public boolean isRunning() {
      return this.temptingPlayer != null;
   }

   @Override
   public void updateTask() {
      if (this.temptingPlayer != null) {
         this.mob.getLookHelper().setLookPositionWithEntity(this.temptingPlayer, 30.0F, 30.0F);
         this.mob.getNavigator().tryMoveToEntityLiving(this.temptingPlayer, this.speed);
      }
   }
}
