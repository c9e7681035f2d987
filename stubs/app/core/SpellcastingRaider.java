// Stand-in for the game's illusioner.
package app.core;

import net.minecraft.world.World;

public class SpellcastingRaider extends HostileMob {
   public SpellcastingRaider(World world) {
      super(world);
   }
}
