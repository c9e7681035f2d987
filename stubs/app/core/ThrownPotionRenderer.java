// Stand-in for the game's thrown potion renderer: draws the potion item.
package app.core;

public class ThrownPotionRenderer extends ModelEntityRenderer<ThrownPotionEntity> {
   public ThrownPotionRenderer(EntityRenderDispatcher renderManager, ItemRenderer itemRenderer) {
      super(renderManager, Items.POTION, itemRenderer);
   }
}
