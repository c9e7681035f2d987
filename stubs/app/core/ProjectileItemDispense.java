// Stand-in for the game's dispenser behaviour for thrown items: fires the item's projectile out of the dispenser's face.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class ProjectileItemDispense extends DispenseBehavior {
   @Override
   protected ItemStack doDispense(Movable source, ItemStack stack) {
      World world = source.getWorld();
      Direction facing = source.getLookVec().getValue(DispenserBlock.FACING);
      BlockPos pos = source.getBlockPos();
      final double x = pos.getX() + 0.5D + 0.7D * facing.getXOffset();
      final double y = pos.getY() + 0.5D + 0.7D * facing.getYOffset();
      final double z = pos.getZ() + 0.5D + 0.7D * facing.getZOffset();
      ProjectileLauncher projectile = this.createProjectile(world, new EntityPosition() {
         @Override
         public double getX() {
            return x;
         }

         @Override
         public double getY() {
            return y;
         }

         @Override
         public double getZ() {
            return z;
         }
      }, stack);
      projectile.launch(facing.getXOffset(), facing.getYOffset() + 0.1F, facing.getZOffset(), this.getProjectilePower(), this.getProjectileInaccuracy());
      world.spawnEntity((Entity)projectile);
      stack.shrink(1);
      return stack;
   }

   protected abstract ProjectileLauncher createProjectile(World world, EntityPosition position, ItemStack stack);

   protected float getProjectileInaccuracy() {
      return 6.0F;
   }

   protected float getProjectilePower() {
      return 1.1F;
   }
}
