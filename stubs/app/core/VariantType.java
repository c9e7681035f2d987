// Stand-in for the game's red sandstone variants, by metadata.
package app.core;

public enum VariantType {
   DEFAULT,
   CHISELED,
   SMOOTH;

   // The variant's name as used in its item's translation key.
   public String getAltName() {
      return this.name().toLowerCase(java.util.Locale.ROOT);
   }

   public static VariantType byMetadata(int meta) {
      return meta >= 0 && meta < values().length ? values()[meta] : DEFAULT;
   }
}
