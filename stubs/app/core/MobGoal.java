// Stand-in for the game's hurt-by-target goal: a mob turns on whoever hurt it.
package app.core;

public class MobGoal extends Goal {
   protected final MobEntity mob;
   protected final boolean callsForHelp;

   public MobGoal(MobEntity mob, boolean callsForHelp) {
      this.mob = mob;
      this.callsForHelp = callsForHelp;
   }

   protected void processPacket(MobEntity mob, LivingEntity target) {
      mob.setAttackTarget((BaseLivingEntity)target);
   }
}
