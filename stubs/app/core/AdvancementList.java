// Stand-in for the game's list of known advancements, by id, with a listener told of changes.
package app.core;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class AdvancementList {
   private final Map<ResourceLocation, Advancement> advancements = Maps.newLinkedHashMap();
   private PacketListener listener;

   public void addAll(Collection<Advancement> added) {
      for (Advancement advancement : added) {
         this.advancements.put(advancement.getId(), advancement);
      }
   }

   public void removeAll(Collection<ResourceLocation> ids) {
      for (ResourceLocation id : ids) {
         this.advancements.remove(id);
      }
   }

   public void clear() {
      this.advancements.clear();
   }

   public Advancement getAdvancement(ResourceLocation id) {
      return this.advancements.get(id);
   }

   public Collection<Advancement> getAdvancements() {
      return this.advancements.values();
   }

   /**
    * The listener is only stored; unlike the game's list, adding, removing and clearing never tell
    * it.
    */
   public void setListener(PacketListener listener) {
      this.listener = listener;
   }
}
