// Stand-in for the game's falling block.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity {
   private BlockState fallTile;

   public FallingBlockEntity(World world) {
      super(world);
   }

   public FallingBlockEntity(World world, double x, double y, double z, BlockState fallingBlockState) {
      super(world);
      this.fallTile = fallingBlockState;
      // Unlike the game's constructor, this one sets no size, motion or origin.
      this.setPosition(x, y, z);
      this.prevPosX = x;
      this.prevPosY = y;
      this.prevPosZ = z;
   }

   public BlockState getBlockState() {
      return this.getBlock();
   }

   public BlockState getBlock() {
      return this.fallTile;
   }
}
