/*
 * Places a two-block door when used on a block's top face and picks the hinge side from where the
 * player clicked. placeDoor may then override that choice based on the neighbouring columns. It
 * writes lower and upper halves with the same facing, hinge and power state, then notifies
 * neighbours of both.
 */
package app.core;

import net.minecraft.world.World;

public class ItemDoor extends Item {
   private final Block doorBlock;

   public ItemDoor(Block block) {
      doorBlock = block;
      setToolClass(CreativeTabs.REDSTONE);
   }

   @Override
   public ActionResultType onItemUse(AbstractPlayer player, World worldIn, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      // Only the top face is accepted; other faces fail without changing anything.
      if(facing != Direction.UP) {
         return ActionResultType.FAIL;
      } else {
         BlockState blockState = worldIn.getBlockState(pos);
         Block block = blockState.getBlock();
         if(!block.isReplaceable(worldIn, pos)) {
            // If the clicked block is not replaceable, placement moves one up, onto it; a
            // replaceable block is overwritten in place.
            pos = pos.offset(facing);
         }

         ItemStack stack = player.getHeldItemFromHand(hand);
         if(player.canPlaceBlock(pos, facing, stack) && doorBlock.canPlaceBlockAt(worldIn, pos)) {
            Direction direction = Direction.fromAngle(player.rotationYaw);
            int i = direction.getXOffset();
            int j = direction.getZOffset();
            // The hinge goes right when the hit lands on the matching half of the face for the
            // player's facing. For example, an X offset of -1 with hitZ 0.3 gives a right hinge.
            boolean rightHinge = i < 0 && hitZ < 0.5F || i > 0 && hitZ > 0.5F || j < 0 && hitX > 0.5F || j > 0 && hitX < 0.5F;
            placeDoor(worldIn, pos, direction, doorBlock, rightHinge);
            ToolProfile soundType = doorBlock.getSoundType();
            // Volume is (width + 1) / 2 and pitch is 80% of height, both taken from the door's
            // sound type.
            worldIn.playSound(player, pos, soundType.getLegsPart(), SoundCategory.BLOCKS, (soundType.getWidth() + 1.0F) / 2.0F, soundType.getHeight() * 0.8F);
            // One item is consumed, and only on success.
            stack.shrink(1);
            return ActionResultType.SUCCESS;
         } else {
            return ActionResultType.FAIL;
         }
      }
   }

   public static void placeDoor(World worldIn, BlockPos pos, Direction facing, Block door, boolean isRightHinge) {
      BlockPos rightPos = pos.offset(facing.rotateY());
      BlockPos leftPos = pos.offset(facing.rotateCounterClockwise());
      // i and j count the normal cubes, from 0 to 2, in the two-high columns to the left and right.
      int i = (worldIn.getBlockState(leftPos).isAir()?1:0) + (worldIn.getBlockState(leftPos.up()).isAir()?1:0);
      // Both counts test isAir, so each is the number of air blocks, 0 to 2, in its column. For
      // example, a left column of two air blocks and a solid right column give i = 2, j = 0, so j
      // < i.
      int j = (worldIn.getBlockState(rightPos).isAir()?1:0) + (worldIn.getBlockState(rightPos.up()).isAir()?1:0);
      boolean leftHasDoor = worldIn.getBlockState(leftPos).getBlock() == door || worldIn.getBlockState(leftPos.up()).getBlock() == door;
      boolean rightHasDoor = worldIn.getBlockState(rightPos).getBlock() == door || worldIn.getBlockState(rightPos.up()).getBlock() == door;
      // A neighbouring door of the same block sets the hinge so the two doors pair. Otherwise the
      // side with more normal cubes wins, and a tie keeps the player's choice.
      if(leftHasDoor && !rightHasDoor || j > i) {
         isRightHinge = true;
      } else if(rightHasDoor && !leftHasDoor || j < i) {
         isRightHinge = false;
      }

      BlockPos upperPos = pos.up();
      // Power in either half opens the door as it is placed, because OPEN takes the same value as
      // POWERED.
      boolean powered = worldIn.isBlockPowered(pos) || worldIn.isBlockPowered(upperPos);
      BlockState doorState = door.getDefaultState().withValue(DoorBlock.FACING, facing).withValue(DoorBlock.HINGE, isRightHinge ? DoorHinge.RIGHT : DoorHinge.LEFT).withValue(DoorBlock.POWERED, powered).withValue(DoorBlock.OPEN, powered);
      // Both halves are set with flag 2, and neighbours are notified only afterwards, once the
      // whole door exists.
      worldIn.setBlockState(pos, doorState.withValue(DoorBlock.HALF, DoorHalf.LOWER), 2);
      worldIn.setBlockState(upperPos, doorState.withValue(DoorBlock.HALF, DoorHalf.UPPER), 2);
      worldIn.notifyNeighborsOfStateChange(pos, door, false);
      worldIn.notifyNeighborsOfStateChange(upperPos, door, false);
   }
}
