// Stand-in for the game's thrown projectile base (snowballs, eggs, ender pearls): thrown from its thrower's eyes,
// it reports what it hits through onHit.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public abstract class AbstractArrow extends net.minecraft.entity.Entity {
   private BaseLivingEntity shooter;

   public AbstractArrow(World world) {
      super(world);
      this.setSize(0.25F, 0.25F);
   }

   public AbstractArrow(World world, double x, double y, double z) {
      this(world);
      this.setPosition(x, y, z);
   }

   public AbstractArrow(World world, BaseLivingEntity shooter) {
      this(world, shooter.posX, shooter.posY + (double)shooter.getEyeHeight() - 0.1D, shooter.posZ);
      this.shooter = shooter;
   }

   @Nullable
   public BaseLivingEntity getShooter() {
      return this.shooter;
   }

   protected abstract void onHit(RayTraceResult result);

   public static void registerFixes(DataFixerChain fixer, String name) {
   }
}
