/*
 * Dispenser behaviour that places the PLACEABLE block on the facing cell when that cell is air and
 * the block can be placed there, using up one item. Otherwise it falls back to armor dispensing
 * and turns the sound off when that gives an empty result.
 */
package app.core;

import net.minecraft.world.World;

public final class PlaceBlockItem extends ItemBase {
    PlaceBlockItem() {
    }

    @Override
    protected ItemStack doDispense(Movable source, ItemStack stack) {
        World world = source.getWorld();
        // The target is the cell next to the dispenser, in its FACING direction.
        BlockPos pos = source.getBlockPos().offset(source.getLookVec().getValue(DispenserBlock.FACING));
        PlaceableBlock block = (PlaceableBlock) Blocks.PLACEABLE;
        this.soundEnabled = true;
        if (world.isAirBlock(pos) && block.canPlaceAt(world, pos)) {
            // The block is only set when not remote, but the stack shrinks in both cases.
            if (!world.isRemote) {
                world.setBlockState(pos, block.getDefaultState(), 3);
            }

            stack.shrink(1);
        } else {
            ItemStack result = LeatherArmor.dispenseArmor(source, stack);
            // The returned stack is always the original one; the fallback result only controls
            // whether the sound plays.
            if (result.isEmpty()) {
                this.soundEnabled = false;
            }
        }

        return stack;
    }
}
