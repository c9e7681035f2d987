// Stand-in for the game's small fireball.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SmokeParticle extends AbstractFireball {
   /**
    * No size is set here, unlike the game's small fireball, which also sets 0.3125 in this
    * constructor.
    */
   public SmokeParticle(World world) {
      super(world);
   }

   public SmokeParticle(World world, BaseLivingEntity shooter, double accelX, double accelY, double accelZ) {
      super(world, shooter, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }
}
