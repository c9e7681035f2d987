// Stand-in for one of the game's entity renderers; it draws with the base renderer's steps.
package app.core;

import net.minecraft.entity.Entity;

public class HostileMob2Renderer extends AbstractEntityRenderer<Entity> {
   public HostileMob2Renderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }
}
