// Stand-in for the game's mule.
package app.core;

import net.minecraft.world.World;

public class SoundMob extends AbstractChestedHorse {
   public SoundMob(World world) {
      super(world);
   }
}
