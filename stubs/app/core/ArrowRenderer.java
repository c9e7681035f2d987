// Stand-in for the game's arrow renderer base.
package app.core;

import net.minecraft.entity.Entity;

public abstract class ArrowRenderer<T extends Entity> extends AbstractEntityRenderer<T> {
   public ArrowRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }
}
