// Stand-in for the game's attribute instance: adds, then multiplies the base, then multiplies the total by its modifiers.
package app.core;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

public class AttributeInstanceImpl implements AttributeInstance {
   private final AttributeMap attributeMap;
   private final Expression attribute;
   private final Map<UUID, AttributeModifier> modifiers = Maps.newLinkedHashMap();
   private double baseValue;
   private boolean needsUpdate = true;
   private double cachedValue;

   public AttributeInstanceImpl(AttributeMap attributeMap, Expression attribute) {
      this.attributeMap = attributeMap;
      this.attribute = attribute;
      this.baseValue = attribute.getDefaultValue();
   }

   @Override
   public Expression getWorld() {
      return this.attribute;
   }

   @Override
   public double getBaseValue() {
      return this.baseValue;
   }

   @Override
   public void setBaseValue(double value) {
      if (value != this.baseValue) {
         this.baseValue = value;
         this.markDirty();
      }
   }

   @Override
   public Collection<AttributeModifier> getAllPlayers() {
      return this.modifiers.values();
   }

   @Override
   public AttributeModifier getPlayerById(UUID id) {
      return this.modifiers.get(id);
   }

   @Override
   public boolean containsPlayer(AttributeModifier modifier) {
      return this.modifiers.containsKey(modifier.getId());
   }

   @Override
   public void addPlayer(AttributeModifier modifier) {
      if (this.modifiers.containsKey(modifier.getId())) {
         throw new IllegalArgumentException("Modifier is already applied on this attribute!");
      }
      this.modifiers.put(modifier.getId(), modifier);
      this.markDirty();
   }

   @Override
   public void removePlayer(AttributeModifier modifier) {
      if (this.modifiers.remove(modifier.getId()) != null) {
         this.markDirty();
      }
   }

   public void markDirty() {
      this.needsUpdate = true;
      this.attributeMap.onAttributeRegistered(this);
   }

   @Override
   public double getValue() {
      if (this.needsUpdate) {
         // Only this instance's own modifiers count here, while the game's instance also adds
         // those of each parent attribute's instance.
         double value = this.baseValue;
         for (AttributeModifier modifier : this.modifiers.values()) {
            if (modifier.getOperation() == 0) {
               value += modifier.getAmount();
            }
         }
         double total = value;
         for (AttributeModifier modifier : this.modifiers.values()) {
            if (modifier.getOperation() == 1) {
               total += value * modifier.getAmount();
            }
         }
         for (AttributeModifier modifier : this.modifiers.values()) {
            if (modifier.getOperation() == 2) {
               total *= 1.0D + modifier.getAmount();
            }
         }
         this.cachedValue = this.attribute.clampValue(total);
         this.needsUpdate = false;
      }
      return this.cachedValue;
   }
}
