// Stand-in for the game's silverfish-like small mob.
package app.core;

import net.minecraft.world.World;

public class ArthropodMob extends MobEntity implements EntitySelectors {
   public ArthropodMob(World world) {
      super(world);
   }
}
