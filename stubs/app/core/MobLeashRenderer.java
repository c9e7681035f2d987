// Stand-in for the game's mob renderer: a living entity renderer for mobs (leashes are not drawn).
package app.core;

public abstract class MobLeashRenderer<T extends LivingEntity> extends LivingRenderer<T> {
   public MobLeashRenderer(EntityRenderDispatcher renderManager, EntityModel model, float shadowSize) {
      super(renderManager, model, shadowSize);
   }
}
