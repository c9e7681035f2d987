// Stand-in for the shulker's goal of targeting monsters; no behaviour beyond the goal base here.
package app.core;

public class NearestAttackableTargetAi extends Goal {
   protected final ShulkerEntity shulker;

   public NearestAttackableTargetAi(ShulkerEntity shulker) {
      this.shulker = shulker;
   }
}
