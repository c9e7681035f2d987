// Stand-in for the game's advancement: its id and its parent.
package app.core;

public class Advancement {
   private final ResourceLocation id;
   private final Advancement parent;

   public Advancement(ResourceLocation id, Advancement parent) {
      this.id = id;
      this.parent = parent;
   }

   public ResourceLocation getId() {
      return this.id;
   }

   public Advancement getParent() {
      return this.parent;
   }
}
