// Stand-in for the game's thrown potion renderer under this name: the first commit's TextureLayer2,
// which draws the potion the entity carries.
package app.core;

public class ThrownPotionRenderer extends TextureLayer2 {
   public ThrownPotionRenderer(EntityRenderDispatcher renderManager, ItemRenderer itemRenderer) {
      super(renderManager, itemRenderer);
   }
}
