// Stand-in for the game's wolf: an animal that biomes list among their spawns.
package app.core;

import net.minecraft.world.World;

public class WolfEntity extends TameableCreature {
   public WolfEntity(World world) {
      super(world);
   }
}
