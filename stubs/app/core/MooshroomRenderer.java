// Stand-in for one of the game's entity renderers: the cow model with the mushroom layer on top.
package app.core;

public class MooshroomRenderer extends LivingRenderer<ExplosiveEntity> {
   public MooshroomRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new HeadModel3(), 0.7F);
      this.addLayer(new HeldBlockLayer(this));
   }

   @Override
   public ModelQuadruped getMainModel() {
      return (ModelQuadruped)this.model;
   }
}
