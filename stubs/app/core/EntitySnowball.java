// Stand-in for the game's thrown snowball: a projectile launched by its thrower.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntitySnowball extends ThrownPotionEntity {
   private final BaseLivingEntity thrower;

   public EntitySnowball(World world) {
      super(world);
      this.thrower = null;
   }

   public EntitySnowball(World world, BaseLivingEntity thrower) {
      super(world, thrower.posX, thrower.posY + thrower.getEyeHeight() - 0.1D, thrower.posZ, ItemStack.EMPTY);
      this.thrower = thrower;
   }

   public BaseLivingEntity getThrower() {
      return this.thrower;
   }

   /** Throws the snowball along the shooter's look (pitch and yaw in degrees), adding the shooter's own motion. */
   public void aimAndShoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
      float x = -MathHelper.sin(yaw * 0.017453292F) * MathHelper.cos(pitch * 0.017453292F);
      float y = -MathHelper.sin((pitch + pitchOffset) * 0.017453292F);
      float z = MathHelper.cos(yaw * 0.017453292F) * MathHelper.cos(pitch * 0.017453292F);
      this.launch(x, y, z, velocity, inaccuracy);
      this.motionX += shooter.motionX;
      this.motionZ += shooter.motionZ;
      if (!shooter.onGround) {
         this.motionY += shooter.motionY;
      }
   }
}
