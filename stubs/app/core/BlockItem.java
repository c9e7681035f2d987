// Stand-in for the game's item that places its block: used on a block, it puts its block beside it.
package app.core;

import net.minecraft.world.World;

public class BlockItem extends Item {
   protected final Block block;

   public BlockItem(Block block) {
      this.block = block;
   }

   public Block getBlock() {
      return this.block;
   }

   @Override
   public ActionResultType onItemUse(AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      ItemStack stack = player.getHeldItemFromHand(hand);
      if (!world.getBlockState(pos).getMaterial().isReplaceable(world, pos)) {
         pos = pos.offset(facing);
      }
      if (!stack.isEmpty() && player.canPlaceBlock(pos, facing, stack) && world.setBlockState(pos, this.block.getDefaultState(), 11)) {
         stack.shrink(1);
         return ActionResultType.SUCCESS;
      }
      return ActionResultType.FAIL;
   }

   @Override
   public String getUnlocalizedNameForStack(ItemStack stack) {
      return this.block.getUnlocalizedName();
   }

   @Override
   public String getUnlocalizedName() {
      return this.block.getUnlocalizedName();
   }

   public int getMaxStackSize(int meta) {
      return 0;
   }

   public int fixMetadata(int meta) {
      return 0;
   }

   public int getEnchantedValue(int meta) {
      return 0;
   }
}
