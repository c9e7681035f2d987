// Stand-in for the game's zombie renderer, drawn at a given scale (the giant uses 6).
package app.core;

import net.minecraft.entity.Entity;

public class ZombieRenderer extends AbstractEntityRenderer<Entity> {
   private final float scale;

   public ZombieRenderer(EntityRenderDispatcher renderManager) {
      this(renderManager, 1.0F);
   }

   public ZombieRenderer(EntityRenderDispatcher renderManager, float scale) {
      super(renderManager);
      this.scale = scale;
   }
}
