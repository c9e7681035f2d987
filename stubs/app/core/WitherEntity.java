// Stand-in for the game's wither skull: a fireball that the wither shoots.
package app.core;

import net.minecraft.world.World;

public class WitherEntity extends AbstractFireball {
   public WitherEntity(World world) {
      super(world);
   }

   public WitherEntity(World world, BaseLivingEntity shooter, double accelX, double accelY, double accelZ) {
      super(world, shooter, accelX, accelY, accelZ);
      this.setSize(0.3125F, 0.3125F);
   }

   private boolean dangerous;

   // A dangerous skull (one in a thousand) breaks even blast-proof blocks.
   public void setDangerous(boolean dangerous) {
      this.dangerous = dangerous;
   }

   public boolean isDangerous() {
      return this.dangerous;
   }
}
