// Stand-in for the game's overworld chunk generator, which the mansion generator keeps as its settings source; its terrain is the host's.
package app.core;

import net.minecraft.world.World;

public class OverworldChunkGenerator {
   private final World world;

   public OverworldChunkGenerator(World world) {
      this.world = world;
   }

   public World getWorld() {
      return this.world;
   }
}
