// Stand-in for the game's world renderer front end: the map drawer, the light map switch and the
// fog colour (no GL).
package app.core;

public class EntityRenderer {
   private final MapDataManager mapItemRenderer;
   public boolean lightmapEnabled;
   public float fogColorRed;
   public float fogColorGreen;
   public float fogColorBlue;
   public boolean fogStandard;

   public EntityRenderer(TextureManager textureManager) {
      this.mapItemRenderer = new MapDataManager(textureManager);
   }

   public MapDataManager getMapItemRenderer() {
      return this.mapItemRenderer;
   }

   public void enableLightmap() {
      this.lightmapEnabled = true;
   }

   public void disableLightmap() {
      this.lightmapEnabled = false;
   }
}
