// Stand-in for the game's mob spawner block: a block whose block entity holds the spawner logic.
package app.core;

import net.minecraft.world.World;

public class SpawnerBlock extends BlockContainer {
   public SpawnerBlock() {
      super(Material.ROCK);
   }

   @Override
   public BlockEntity createBlockEntity(World worldIn, int meta) {
      return new MobSpawnerTile();
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public EnumBlockRenderType getRenderType(BlockState state) {
      return EnumBlockRenderType.MODEL;
   }
}
