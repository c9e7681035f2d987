// Stand-in for the game's interface of something at a place in a world (hoppers and hopper minecarts).
package app.core;

import net.minecraft.world.World;

public interface WorldPosition {
   World getWorld();

   double getX();

   double getY();

   double getZ();
}
