// Stand-in for one of the game's packets to the client, as the client handler names it.
package app.core;

public class RecipeBookPacket2 {

   // The client's advancement update: whether it replaces everything, what is removed, what is
   // added and the progress per advancement.
   private boolean locked;
   private final java.util.Set<ResourceLocation> unlocked = new java.util.HashSet<ResourceLocation>();
   private final java.util.List<Advancement> slots = new java.util.ArrayList<Advancement>();
   private final java.util.Map<ResourceLocation, AdvancementProgress> entryMap = new java.util.HashMap<ResourceLocation, AdvancementProgress>();

   public boolean isLocked() {
      return this.locked;
   }

   public java.util.Set<ResourceLocation> getUnlocked() {
      return this.unlocked;
   }

   public java.util.List<Advancement> getSlots() {
      return this.slots;
   }

   public java.util.Map<ResourceLocation, AdvancementProgress> getEntryMap() {
      return this.entryMap;
   }
}
