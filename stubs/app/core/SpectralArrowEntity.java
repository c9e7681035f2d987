// Stand-in for the game's spectral arrow.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SpectralArrowEntity extends Entity {
   public SpectralArrowEntity(World world) {
      super(world);
   }
}
