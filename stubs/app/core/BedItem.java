// Stand-in for the game's bed item: used on the top of a block, it lays the bed's foot there (or in the block itself
// when that can be replaced) and its head one block further the way the player faces, both in the stack's colour.
package app.core;

import net.minecraft.world.World;

public class BedItem extends Item {
   public BedItem() {
   }

   @Override
   public ActionResultType onItemUse(AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      if (world.isRemote) {
         return ActionResultType.SUCCESS;
      }
      BlockPos foot = world.getBlockState(pos).getBlock().isReplaceable(world, pos) ? pos : pos.up();
      Direction direction = player.getHorizontalFacing();
      BlockPos head = foot.offset(direction);
      ItemStack stack = player.getHeldItemFromHand(hand);
      if (facing != Direction.UP || !canLay(player, world, foot, stack) || !canLay(player, world, head, stack)) {
         return ActionResultType.FAIL;
      }
      BlockState state = Blocks.BED.getDefaultState().withValue(BedBlock.facingProperty, direction);
      world.setBlockState(foot, state, 10);
      world.setBlockState(head, state.withValue(BedBlock.PART, BedPart.HEAD), 10);
      for (BlockPos half : new BlockPos[] {foot, head}) {
         BlockEntity blockEntity = world.getTileEntity(half);
         if (blockEntity instanceof ColoredTileEntity) {
            ((ColoredTileEntity)blockEntity).setColor(DyeColor.byId(stack.getDamage()));
         }
      }
      stack.shrink(1);
      return ActionResultType.SUCCESS;
   }

   // Half a bed goes where the player may build, into a block that can be replaced, on a block with a solid top.
   private static boolean canLay(AbstractPlayer player, World world, BlockPos pos, ItemStack stack) {
      return player.canPlaceBlock(pos, Direction.UP, stack) && world.getBlockState(pos).getBlock().isReplaceable(world, pos) && world.getBlockState(pos.down()).isTopSolid();
   }
}
