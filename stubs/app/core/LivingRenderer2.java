// Stand-in for one of the game's entity renderers; it draws with the base renderer's steps.
package app.core;

import net.minecraft.entity.Entity;

public class LivingRenderer2 extends AbstractEntityRenderer<Entity> {
   public LivingRenderer2(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }
}
