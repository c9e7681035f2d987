// Stand-in for the game's flint and steel: sets fire on the clicked side of a block, wearing by one each time.
package app.core;

import net.minecraft.world.World;

public class FlintAndSteelItem extends Item {
   public FlintAndSteelItem() {
      this.setMaxStackSize(1);
      this.setDamage(64);
      this.setToolClass(CreativeTabs.TOOLS);
   }

   @Override
   public ActionResultType onItemUse(AbstractPlayer player, World worldIn, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      pos = pos.offset(facing);
      ItemStack stack = player.getHeldItem(hand);
      if (!player.canPlaceBlock(pos, facing, stack)) {
         return ActionResultType.FAIL;
      }
      if (worldIn.isAirBlock(pos)) {
         worldIn.playSound(player, pos, SoundEvents.ITEM_FLINTANDSTEEL_USE, SoundCategory.BLOCKS, 1.0F, random.nextFloat() * 0.4F + 0.8F);
         worldIn.setBlockState(pos, Blocks.FIRE.getDefaultState(), 11);
      }
      stack.hurtAndBreak(1, player);
      return ActionResultType.SUCCESS;
   }
}
