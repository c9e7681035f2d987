// Stand-in for the game's block entity base: the extra state a block keeps at one position.
package app.core;

import net.minecraft.world.World;

public class BlockEntity {
   protected World world;
   protected BlockPos pos = BlockPos.ZERO;
   protected boolean tileEntityInvalid;

   public World getWorld() {
      return this.world;
   }

   public void setWorld(World worldIn) {
      this.world = worldIn;
   }

   public BlockPos getPos() {
      return this.pos;
   }

   public void setPos(BlockPos posIn) {
      this.pos = posIn.toImmutable();
   }

   public boolean isInvalid() {
      return this.tileEntityInvalid;
   }

   public void invalidate() {
      this.tileEntityInvalid = true;
   }

   public void validate() {
      this.tileEntityInvalid = false;
   }
}
