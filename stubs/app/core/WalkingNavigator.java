// Stand-in for the game's navigator for flying mobs that follow their owner.
package app.core;

import net.minecraft.world.World;

public class WalkingNavigator extends PathNavigator {
   public WalkingNavigator(MobEntity entity, World world) {
      super(entity, world);
   }
}
