// Stand-in for the game's donkey.
package app.core;

import net.minecraft.world.World;

public class Minecart extends AbstractChestedHorse {
   public Minecart(World world) {
      super(world);
   }
}
