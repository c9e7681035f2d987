/*
 * Dispenses TNT by spawning a primed TNT entity in the block the dispenser faces, centred on X and
 * Z but at the block's bottom. It plays the priming sound and uses up one item from the stack.
 */
package app.core;

import net.minecraft.world.World;

public final class TntDispenseBehavior extends DispenseBehavior
{
    TntDispenseBehavior()
    {
    }

    @Override
    protected ItemStack doDispense(Movable source, ItemStack stack)
    {
        World world = source.getWorld();
        BlockPos blockpos = source.getBlockPos().offset(source.getLookVec().getValue(DispenserBlock.FACING));
        PrimedTnt entitytntprimed = new PrimedTnt(world, (double)blockpos.getX() + 0.5D, (double)blockpos.getY(), (double)blockpos.getZ() + 0.5D, (BaseLivingEntity)null);
        world.spawnEntity(entitytntprimed);
        world.playSound((AbstractPlayer)null, entitytntprimed.posX, entitytntprimed.posY, entitytntprimed.posZ, SoundEvents.ENTITY_TNT_PRIMED, SoundCategory.BLOCKS, 1.0F, 1.0F);
        stack.shrink(1);
        return stack;
    }
}
