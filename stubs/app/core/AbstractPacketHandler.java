// Stand-in for the game's hurt-by-target goal: a mob turns on whoever last hurt it, and may call its kind to help.
package app.core;

public class AbstractPacketHandler extends Goal {
   protected final MobEntity mob;
   protected final boolean callsForHelp;
   protected final Class<?>[] excluded;
   private int revengeTimer;

   public AbstractPacketHandler(MobEntity mob, boolean callsForHelp, Class<?>... excluded) {
      this.mob = mob;
      this.callsForHelp = callsForHelp;
      this.excluded = excluded;
      this.setMutexBits(1);
   }

   @Override
   public boolean shouldExecute() {
      BaseLivingEntity attacker = this.mob.getRevengeTarget();
      return attacker != null && attacker.isEntityAlive() && this.mob.getRevengeTimer() != this.revengeTimer;
   }

   @Override
   public void startExecuting() {
      this.mob.setAttackTarget(this.mob.getRevengeTarget());
      this.revengeTimer = this.mob.getRevengeTimer();
   }
}
