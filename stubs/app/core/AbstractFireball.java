// Stand-in for the game's fireball base: keeps the shooter and acceleration.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Keeps only the shooter and the acceleration; onHit has an empty body here, so a hit does
 * nothing, where the game's class leaves the hit to each fireball kind.
 */
public abstract class AbstractFireball extends Entity {
   public AbstractFireball(World world) {
      super(world);
   }

   public BaseLivingEntity shooter;
   public double accelX;
   public double accelY;
   public double accelZ;

   public AbstractFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
      super(world);
      this.setSize(1.0F, 1.0F);
      this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
      this.setAcceleration(accelX, accelY, accelZ);
   }

   // Fired from the shooter's position, its acceleration a little scattered.
   public AbstractFireball(World world, BaseLivingEntity shooter, double accelX, double accelY, double accelZ) {
      super(world);
      this.shooter = shooter;
      this.setSize(1.0F, 1.0F);
      this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
      this.setAcceleration(accelX + this.rand.nextGaussian() * 0.4D, accelY + this.rand.nextGaussian() * 0.4D, accelZ + this.rand.nextGaussian() * 0.4D);
   }

   // The acceleration is 0.1 blocks a tick squared along the given direction.
   private void setAcceleration(double x, double y, double z) {
      double length = Math.sqrt(x * x + y * y + z * z);
      this.accelX = x / length * 0.1D;
      this.accelY = y / length * 0.1D;
      this.accelZ = z / length * 0.1D;
   }

   protected void onHit(HitResult result) {
   }

   // Sets the hit entity on fire when the shooter's weapon carries fire aspect, and the like.
   protected void applyEffects(BaseLivingEntity shooter, Entity target) {
      if (shooter != null) {
         EnchantmentUtil.applyEnchantmentsToEntity(shooter, target);
      }
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      this.writeEntityToNbt(compound);
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      this.readEntityFromNbt(compound);
   }

   /**
    * Saved under accelX, accelY and accelZ keys, where the game's class stores the acceleration as
    * a power list.
    */
   public void writeEntityToNbt(CompoundTag compound) {
      compound.putDouble("accelX", this.accelX);
      compound.putDouble("accelY", this.accelY);
      compound.putDouble("accelZ", this.accelZ);
   }

   public void readEntityFromNbt(CompoundTag compound) {
      this.accelX = compound.getDouble("accelX");
      this.accelY = compound.getDouble("accelY");
      this.accelZ = compound.getDouble("accelZ");
   }

   public static void registerFixes(DataFixerChain fixer, String name) {
   }
}
