// Stand-in for the chunk section factory used with display lists: plain chunk sections here too.
package app.core;

import net.minecraft.world.World;

public class DisplayListChunkRenderer implements MenuFactory {
   public ChunkRender createMenu(World world, RenderGlobal renderGlobal, int index) {
      return new ChunkRender(world, renderGlobal, index);
   }
}
