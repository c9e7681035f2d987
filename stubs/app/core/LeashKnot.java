// Stand-in for the game's leash knot on a fence: the entity that leashed mobs are tied to.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class LeashKnot extends AbstractHangingEntity {
   public LeashKnot(World worldIn) {
      super(worldIn);
   }

   public LeashKnot(World worldIn, BlockPos hangingPositionIn) {
      super(worldIn, hangingPositionIn);
      this.posX = hangingPositionIn.getX() + 0.5D;
      this.posY = hangingPositionIn.getY() + 0.5D;
      this.posZ = hangingPositionIn.getZ() + 0.5D;
   }

   /** A new knot at the fence, added to the world. */
   public static LeashKnot create(World worldIn, BlockPos fence) {
      LeashKnot knot = new LeashKnot(worldIn, fence);
      worldIn.spawnEntity(knot);
      return knot;
   }

   /** The knot already tied to the fence, or null. */
   @Nullable
   public static LeashKnot find(World worldIn, BlockPos pos) {
      for (Entity entity : worldIn.loadedEntityList) {
         if (entity instanceof LeashKnot && ((LeashKnot)entity).getHangingPosition().equals(pos)) {
            return (LeashKnot)entity;
         }
      }
      return null;
   }

   @Override
   public int getWidthPixels() {
      return 9;
   }

   @Override
   public int getHeightPixels() {
      return 9;
   }

   @Override
   public void onBroken(@Nullable Entity brokenBy) {
   }

   @Override
   public void playPlaceSound() {
   }
}
