// Stand-in for the game's painting: a hanging entity showing one motif, saved by the motif's title.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PaintingEntity extends AbstractHangingEntity {
   public PaintingVariant variant = PaintingVariant.SMALL;

   public PaintingEntity(World world) {
      super(world);
   }

   public PaintingEntity(World world, BlockPos pos, Direction facing) {
      super(world, pos);
      // Keeps the small motif, whereas the game picks a random motif that fits the wall.
      this.setFacing(facing);
   }

   @Override
   public int getWidthPixels() {
      return this.variant.width;
   }

   @Override
   public int getHeightPixels() {
      return this.variant.height;
   }

   @Override
   public void onBroken(Entity brokenBy) {
      // Drops without the game's check of the entity-drops rule, and plays no break sound.
      if (!(brokenBy instanceof AbstractPlayer) || !((AbstractPlayer)brokenBy).abilities.isCreativeMode) {
         this.entityDropItem(new ItemStack(Item.getItemByName("painting")), 0.0F);
      }
   }

   /** Placing a painting makes no sound here. */
   @Override
   public void playPlaceSound() {
   }

   @Override
   public void writeEntityToNBT(CompoundTag compound) {
      compound.putString("Motive", this.variant.title);
      super.writeEntityToNBT(compound);
   }

   @Override
   public void readEntityFromNBT(CompoundTag compound) {
      for (PaintingVariant candidate : PaintingVariant.values()) {
         if (candidate.title.equals(compound.getString("Motive"))) {
            this.variant = candidate;
         }
      }
      super.readEntityFromNBT(compound);
   }
}
