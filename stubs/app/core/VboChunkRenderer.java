// Stand-in for the chunk section factory used with vertex buffers: plain chunk sections.
package app.core;

import net.minecraft.world.World;

public class VboChunkRenderer implements MenuFactory {
   public ChunkRender createMenu(World world, RenderGlobal renderGlobal, int index) {
      return new ChunkRender(world, renderGlobal, index);
   }
}
