// Stand-in for the game's block model variant: which model, whether its textures stay locked when turned, and its weight among the others.
package app.core;

public class Variant {
   private final ResourceLocation model;
   private final boolean uvLock;
   private final int weight;

   public Variant(ResourceLocation model, boolean uvLock, int weight) {
      this.model = model;
      this.uvLock = uvLock;
      this.weight = weight;
   }

   public ResourceLocation getModel() {
      return this.model;
   }

   public boolean isUvLock() {
      return this.uvLock;
   }

   public int getWeight() {
      return this.weight;
   }
}
