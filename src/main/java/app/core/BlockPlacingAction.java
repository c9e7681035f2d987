/*
 * Dispenser behaviour that acts on the block directly in front of the dispenser's facing. Open air
 * there becomes fire, and the dispensed stack loses one point of durability. TNT there is exploded
 * and then removed. Anything else leaves the world untouched and turns the sound off. The same
 * stack is always returned to the caller.
 */
package app.core;

import net.minecraft.world.World;

public final class BlockPlacingAction extends WorldEventBlock {
   BlockPlacingAction() {
   }

   @Override
   protected ItemStack doDispense(Movable source, ItemStack stackIn) {
      World world = source.getWorld();
      // Sound defaults to on and is only cleared by the fall-through branch, so it must be reset
      // on each dispense.
      this.soundEnabled = true;
      BlockPos blockpos = source.getBlockPos().offset(source.getLookVec().getValue(DispenserBlock.FACING));
      if (world.isAirBlock(blockpos)) {
         world.setBlockState(blockpos, Blocks.FIRE.getDefaultState());
         // If the one point of damage breaks the item, the count is set to zero, so the caller
         // receives an empty stack.
         if (stackIn.hurt(1, world.rand, (ServerPlayer)null)) {
            stackIn.setCount(0);
         }
      } else if (world.getBlockState(blockpos).getBlock() == Blocks.TNT) {
         Blocks.TNT.explode(world, blockpos, Blocks.TNT.getDefaultState().withProperty(TntBlock.EXPLODE, true));
         world.removeBlock(blockpos);
      } else {
         this.soundEnabled = false;
      }

      return stackIn;
   }
}
