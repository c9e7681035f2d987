// Stand-in for the game's two-block-high plants, by metadata.
package app.core;

public enum BlockFlower {
   SUNFLOWER,
   SYRINGA,
   GRASS,
   FERN,
   ROSE,
   PAEONIA;

   public static BlockFlower byMetadata(int meta) {
      return values()[Math.abs(meta) % values().length];
   }
}
