// Stand-in for the game's attribute map of an entity: one instance per registered attribute kind, by kind and by name.
package app.core;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

public abstract class AttributeMap {
   protected final Map<Expression, ManagedBossBar> attributes = Maps.newHashMap();
   /**
    * Name lookups here are case-sensitive, while the game's map keys names in lower case, so its
    * lookups ignore case.
    */
   protected final Map<String, ManagedBossBar> attributesByName = Maps.newHashMap();
   protected final Multimap<Expression, Expression> subAttributes = HashMultimap.create();

   public ManagedBossBar getAttributeInstance(Expression attribute) {
      return this.attributes.get(attribute);
   }

   public AttributeInstance getAttributeInstance(String name) {
      return (AttributeInstance)this.getAttributeInstanceByName(name);
   }

   public ManagedBossBar getAttributeInstanceByName(String name) {
      return this.attributesByName.get(name);
   }

   public ManagedBossBar registerAttribute(Expression attribute) {
      if (this.attributesByName.containsKey(attribute.getName())) {
         throw new IllegalArgumentException("Attribute is already registered!");
      }
      ManagedBossBar instance = this.createAttributeInstance(attribute);
      this.attributesByName.put(attribute.getName(), instance);
      this.attributes.put(attribute, instance);
      for (Expression parent = attribute.getParent(); parent != null; parent = parent.getParent()) {
         this.subAttributes.put(parent, attribute);
      }
      return instance;
   }

   protected abstract ManagedBossBar createAttributeInstance(Expression attribute);

   public Collection<ManagedBossBar> getAllAttributes() {
      return this.attributesByName.values();
   }

   public void onAttributeRegistered(ManagedBossBar instance) {
   }
}
