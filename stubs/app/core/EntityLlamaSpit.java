// Stand-in for the game's llama spit.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLlamaSpit extends Entity {
   public EntityLlamaSpit(World world) {
      super(world);
   }

   public BaseLivingEntity owner;

   // Spat from just in front of the llama's mouth.
   public EntityLlamaSpit(World world, BaseLivingEntity owner) {
      this(world);
      this.owner = owner;
      this.setPosition(owner.posX - (double)(owner.width + 1.0F) * 0.5D * (double)app.core.MathHelper.sin(owner.renderYawOffset * 0.017453292F), owner.posY + (double)owner.getEyeHeight() - 0.1D, owner.posZ + (double)(owner.width + 1.0F) * 0.5D * (double)app.core.MathHelper.cos(owner.renderYawOffset * 0.017453292F));
   }

   // Sets the motion along the direction at the given speed, scattered by the inaccuracy.
   public void launch(double x, double y, double z, float velocity, float inaccuracy) {
      double length = Math.sqrt(x * x + y * y + z * z);
      this.motionX = (x / length + this.rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
      this.motionY = (y / length + this.rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
      this.motionZ = (z / length + this.rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
   }
}
