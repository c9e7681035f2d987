// Stand-in for the game's witch: the hostile mob of swamp huts and of villagers struck by lightning.
package app.core;

import net.minecraft.world.World;

public class Biome2 extends HostileMob {
   public Biome2(World world) {
      super(world);
   }
}
