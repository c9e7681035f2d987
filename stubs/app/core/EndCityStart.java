// Stand-in for the game's End city start: the city's towers are the host's pieces, so this start holds none.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class EndCityStart extends StructureStart {
   public EndCityStart(World world, EndChunkGenerator generator, Random random, int chunkX, int chunkZ) {
      super(chunkX, chunkZ);
   }

   @Override
   public boolean isSizeable() {
      return !this.components.isEmpty();
   }
}
