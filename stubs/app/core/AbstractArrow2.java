// Stand-in for the game's arrow entity: its shooter, damage, knockback and who may pick it up.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class AbstractArrow2 extends Entity implements ProjectileLauncher {
   public Entity shooter;
   public AccessLevel pickupStatus = AccessLevel.DISALLOWED;
   private double damage = 2.0D;
   private int knockbackStrength;
   private boolean critical;

   public AbstractArrow2(World world) {
      super(world);
   }

   public AbstractArrow2(World world, LivingEntity shooter) {
      this(world);
      this.shooter = shooter;
      this.setPosition(shooter.posX, shooter.posY + (double)shooter.getEyeHeight() - 0.1D, shooter.posZ);
   }

   /** Sets the motion along the shooter's look, at the given speed. */
   public void shoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
      float x = -MathHelper.sin(yaw * 0.017453292F) * MathHelper.cos(pitch * 0.017453292F);
      float y = -MathHelper.sin((pitch + pitchOffset) * 0.017453292F);
      float z = MathHelper.cos(yaw * 0.017453292F) * MathHelper.cos(pitch * 0.017453292F);
      this.launch(x, y, z, velocity, inaccuracy);
      this.motionX += shooter.motionX;
      this.motionY += shooter.onGround ? 0.0D : shooter.motionY;
      this.motionZ += shooter.motionZ;
      this.rotationYaw = yaw;
      this.rotationPitch = pitch;
   }

   /** Sets the motion along the direction, at the given speed. */
   @Override
   public void launch(double x, double y, double z, float velocity, float inaccuracy) {
      // The inaccuracy argument is ignored in this stub, so the motion lies exactly along the
      // direction; the game's arrow adds a random spread scaled by it.
      double length = Math.sqrt(x * x + y * y + z * z);
      this.motionX = x / length * velocity;
      this.motionY = y / length * velocity;
      this.motionZ = z / length * velocity;
   }

   public void setDamage(double damage) {
      this.damage = damage;
   }

   public double getDamage() {
      return this.damage;
   }

   public void setKnockbackStrength(int knockbackStrength) {
      this.knockbackStrength = knockbackStrength;
   }

   public int getKnockbackStrength() {
      return this.knockbackStrength;
   }

   public void setCritical(boolean critical) {
      this.critical = critical;
   }

   public boolean isCritical() {
      return this.critical;
   }
}
