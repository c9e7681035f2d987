// Stand-in for the game's climbing navigator (spiders): a ground navigator whose mob may climb walls to its target.
package app.core;

import net.minecraft.world.World;

public class FollowPathNavigator extends GroundNavigator {
   public FollowPathNavigator(MobEntity mob, World world) {
      super(mob, world);
   }
}
