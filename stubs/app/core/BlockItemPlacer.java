// Stand-in for the game's item that places a fixed block (string, reeds, cake, cauldron, ...): used on a block, it places it as the block item does.
package app.core;

import net.minecraft.world.World;

public class BlockItemPlacer extends Item {
   private final Block block;

   public BlockItemPlacer(Block block) {
      this.block = block;
   }

   public Block getBlock() {
      return this.block;
   }

   @Override
   public ActionResultType onItemUse(AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      return BlockItem.place(this.block, player, world, pos, hand, facing, hitX, hitY, hitZ);
   }
}
