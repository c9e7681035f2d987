// Stand-in for the game's vex.
package app.core;

import net.minecraft.world.World;

public class VexEntity extends MobEntity implements EntitySelectors {
   private boolean charging;
   private BlockPos boundOrigin;

   public VexEntity(World world) {
      super(world);
   }

   public boolean isCharging() {
      return this.charging;
   }

   public void setCharging(boolean charging) {
      this.charging = charging;
   }

   public BlockPos getBoundOrigin() {
      return this.boundOrigin;
   }
}
