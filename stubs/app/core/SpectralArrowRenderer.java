// Stand-in for one of the game's entity renderers; it draws with the base renderer's steps.
package app.core;

import net.minecraft.entity.Entity;

public class SpectralArrowRenderer extends AbstractEntityRenderer<Entity> {
   public SpectralArrowRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }
}
