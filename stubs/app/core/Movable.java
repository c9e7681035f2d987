// Stand-in for the game's dispenser source: the dispenser's world, position and block state.
package app.core;

import net.minecraft.world.World;

public interface Movable {
   BlockPos getBlockPos();

   BlockState getLookVec();

   World getWorld();
}
