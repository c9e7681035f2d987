// Stand-in for the game's lit TNT renderer under this name: the first commit's PrimedTntRenderer.
package app.core;

public class LiquidTileRenderer extends PrimedTntRenderer {
   public LiquidTileRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
   }
}
