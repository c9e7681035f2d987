// Stand-in for the game's chested horse base (donkeys, mules, llamas): keeps the has-chest flag.
package app.core;

import net.minecraft.world.World;

public abstract class AbstractChestedHorse extends AbstractRidingHorse {
   public AbstractChestedHorse(World world) {
      super(world);
   }
}
