// Stand-in for the game's woodland mansion start: lays out the mansion's floor plan; the mansion's rooms are the host's pieces.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class MansionStart extends StructureStart {
   private final MazeGenerator layout;

   public MansionStart(World world, OverworldChunkGenerator generator, Random random, int chunkX, int chunkZ) {
      super(chunkX, chunkZ);
      this.layout = new MazeGenerator(random);
   }

   public MazeGenerator getLayout() {
      return this.layout;
   }

   /** No room pieces are placed here, so there is nothing to build. */
   @Override
   public boolean isSizeable() {
      return !this.components.isEmpty();
   }
}
