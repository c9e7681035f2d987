// Stand-in for the game's thrown potion: an entity that carries the potion stack and flies where it is launched.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ThrownPotionEntity extends Entity implements ProjectileLauncher {
   private ItemStack potion;

   public ThrownPotionEntity(World world) {
      super(world);
      this.potion = ItemStack.EMPTY;
   }

   public ThrownPotionEntity(World world, double x, double y, double z, ItemStack potion) {
      super(world);
      this.setPosition(x, y, z);
      this.potion = potion;
   }

   public ItemStack getPotion() {
      return this.potion;
   }

   public void setItem(ItemStack potion) {
      this.potion = potion;
   }

   /** Sets the motion along the direction, at the given speed, spread by the inaccuracy. */
   @Override
   public void launch(double x, double y, double z, float velocity, float inaccuracy) {
      double length = Math.sqrt(x * x + y * y + z * z);
      x = x / length + this.rand.nextGaussian() * 0.0075D * inaccuracy;
      y = y / length + this.rand.nextGaussian() * 0.0075D * inaccuracy;
      z = z / length + this.rand.nextGaussian() * 0.0075D * inaccuracy;
      this.motionX = x * velocity;
      this.motionY = y * velocity;
      this.motionZ = z * velocity;
   }
}
