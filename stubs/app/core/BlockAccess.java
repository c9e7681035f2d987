// Stand-in for the game's read access to blocks by position, which the world and chunk caches give.
package app.core;

public interface BlockAccess {
   BlockState getBlockState(BlockPos pos);

   BlockEntity getTileEntity(BlockPos pos);

   boolean isAirBlock(BlockPos pos);

   WorldType getWorldType();

   int getCombinedLight(BlockPos pos, int lightValue);

   int getStrongPower(BlockPos pos, Direction direction);
}
