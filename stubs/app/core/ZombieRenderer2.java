// Stand-in for one of the game's entity renderers; it draws with the base renderer's steps.
package app.core;

import net.minecraft.entity.Entity;

public class ZombieRenderer2 extends AbstractEntityRenderer<Entity> {
   public ZombieRenderer2(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }
}
