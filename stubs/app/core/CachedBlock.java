// Stand-in for the game's block looked up at one world position for a pattern match; the state is read on first use.
package app.core;

import net.minecraft.world.World;

public class CachedBlock {
   private final World world;
   private final BlockPos pos;
   private final boolean forceLoad;
   private BlockState state;
   private BlockEntity tileEntity;
   private boolean tileEntityInitialized;

   public CachedBlock(World worldIn, BlockPos posIn, boolean forceLoadIn) {
      this.world = worldIn;
      this.pos = posIn;
      this.forceLoad = forceLoadIn;
   }

   public BlockState getState() {
      if (this.state == null && (this.forceLoad || this.world.isAreaLoaded(this.pos, this.pos))) {
         this.state = this.world.getBlockState(this.pos);
      }
      return this.state;
   }

   public BlockEntity getTileEntity() {
      if (this.tileEntity == null && !this.tileEntityInitialized) {
         this.tileEntity = this.world.getTileEntity(this.pos);
         this.tileEntityInitialized = true;
      }
      return this.tileEntity;
   }

   public BlockPos getPos() {
      return this.pos;
   }
}
