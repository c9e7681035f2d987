// Stand-in for the game's model location: a resource location plus the variant of the model ("normal", "inventory", a state's properties).
package app.core;

public class ModelResourceLocation extends ResourceLocation {
   private final String variant;

   public ModelResourceLocation(String location, String variant) {
      super(location);
      this.variant = variant;
   }

   public String getVariant() {
      return this.variant;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ModelResourceLocation && super.equals(other) && this.variant.equals(((ModelResourceLocation)other).variant);
   }

   @Override
   public int hashCode() {
      return 31 * super.hashCode() + this.variant.hashCode();
   }

   @Override
   public String toString() {
      return super.toString() + "#" + this.variant;
   }
}
