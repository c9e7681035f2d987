// Stand-in for the game's chunk section factory interface: makes the render section for an index.
package app.core;

import net.minecraft.world.World;

public interface MenuFactory {
   ChunkRender createMenu(World world, RenderGlobal renderGlobal, int index);
}
