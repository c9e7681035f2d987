// Stand-in for the game's two-block-high plants, by metadata.
package app.core;

public enum BlockFlower {
   SUNFLOWER,
   SYRINGA,
   GRASS,
   FERN,
   ROSE,
   PAEONIA;

   // The plant's name as used in its item's translation key.
   public String getAltName() {
      return this.name().toLowerCase(java.util.Locale.ROOT);
   }

   public static BlockFlower byMetadata(int meta) {
      return values()[Math.abs(meta) % values().length];
   }
}
