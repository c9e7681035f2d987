// Stand-in for one of the game's entity renderers; it draws with the base renderer's steps.
package app.core;

import net.minecraft.entity.Entity;

public class VillagerRenderer extends AbstractEntityRenderer<Entity> {
   public VillagerRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }
}
