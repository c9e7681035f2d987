package app.core;

import java.util.Random;

import net.minecraft.world.World;

public interface CropBehavior
{
    boolean canPlace(World world, BlockPos pos, BlockState state, boolean checkOther);

    boolean canGrow(World world, Random random, BlockPos pos, BlockState state);

    void grow(World world, Random random, BlockPos pos, BlockState state);
}
