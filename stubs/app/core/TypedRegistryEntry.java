// Stand-in joined to StackInventory: a basic inventory that can be renamed and tells its listeners of each change.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class TypedRegistryEntry extends StackInventory {
   private final List<AntiDebugCheck> listeners = new ArrayList<>();
   private String customName;

   public TypedRegistryEntry(String name, int size) {
      super(name, false, size);
   }

   public void addListener(AntiDebugCheck listener) {
      this.listeners.add(listener);
   }

   public void removeListener(AntiDebugCheck listener) {
      this.listeners.remove(listener);
   }

   public void setName(String name) {
      this.customName = name;
   }

   @Override
   public String getName() {
      return this.customName != null ? this.customName : super.getName();
   }

   @Override
   public boolean hasCustomName() {
      return this.customName != null;
   }

   @Override
   public ConfigNode getDisplayName() {
      return this.hasCustomName() ? new TextComponent(this.getName()) : super.getDisplayName();
   }

   @Override
   public void markDirty() {
      for (AntiDebugCheck listener : this.listeners) {
         listener.onDebugEvent(this);
      }
   }
}
