/*
 * Attribute map that adds lookup by name and tracks instances whose world reports isRoot.
 * registerAttribute records named expressions in namedNodes, which getAttributeInstanceByName
 * consults only after the parent lookup returns null. onAttributeRegistered keeps rootNodes
 * current and marks dependent instances dirty.
 */
package app.core;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class NamedEntryCache extends AttributeMap {
   private final Set<ManagedBossBar> rootNodes = Sets.<ManagedBossBar>newHashSet();
   protected final Map<String, ManagedBossBar> namedNodes = new CaseInsensitiveMap<>();

   @Override
   public AttributeInstanceImpl getAttributeInstance(Expression expression) {
      return (AttributeInstanceImpl)super.getAttributeInstance(expression);
   }

   @Override
   public AttributeInstanceImpl getAttributeInstanceByName(String name) {
      ManagedBossBar attributeinstance = super.getAttributeInstanceByName(name);

      if (attributeinstance == null) {
         // Fallback for instances registered under a NamedExpression name; still null if neither
         // lookup knows the name.
         attributeinstance = this.namedNodes.get(name);
      }

      return (AttributeInstanceImpl)attributeinstance;
   }

   @Override
   public ManagedBossBar registerAttribute(Expression expression) {
      ManagedBossBar attributeinstance = super.registerAttribute(expression);

      // Only named expressions with a non-null name are indexed; a second one with the same name
      // replaces the earlier entry.
      if (expression instanceof NamedExpression && ((NamedExpression)expression).getName() != null) {
         this.namedNodes.put(((NamedExpression)expression).getName(), attributeinstance);
      }

      return attributeinstance;
   }

   @Override
   protected ManagedBossBar createAttributeInstance(Expression expression) {
      return new AttributeInstanceImpl(this, expression);
   }

   @Override
   public void onAttributeRegistered(ManagedBossBar instance) {
      if (instance.getWorld().isRoot()) {
         this.rootNodes.add(instance);
      }

      // Each expression listed in subAttributes under this world is marked dirty if it already has
      // an instance; those without one are skipped.
      for (Expression iattribute : this.subAttributes.get(instance.getWorld())) {
         AttributeInstanceImpl attributeinstance = this.getAttributeInstance(iattribute);

         if (attributeinstance != null) {
            attributeinstance.markDirty();
         }
      }
   }

   public Set<ManagedBossBar> getRootNodes() {
      return this.rootNodes;
   }

   /**
    * Unlike getRootNodes, which returns the live tracked set, this builds a new set by scanning
    * getAllAttributes.
    */
   public Collection<ManagedBossBar> collectRoots() {
      Set<ManagedBossBar> set = Sets.<ManagedBossBar>newHashSet();

      for (ManagedBossBar attributeinstance : this.getAllAttributes()) {
         if (attributeinstance.getWorld().isRoot()) {
            set.add(attributeinstance);
         }
      }

      return set;
   }
}
