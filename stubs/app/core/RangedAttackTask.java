// Stand-in for the shulker's attack goal of shooting bullets at its target; no behaviour beyond the goal base here.
package app.core;

public class RangedAttackTask extends Goal {
   protected final ShulkerEntity shulker;

   public RangedAttackTask(ShulkerEntity shulker) {
      this.shulker = shulker;
   }
}
