// Stand-in for the game's team base: its name, its members, and its rule of who it sees.
package app.core;

import java.util.Collection;

public abstract class AbstractSource {
   private CollisionRule rule = CollisionRule.ALWAYS;

   public abstract String getName();

   public abstract Collection<String> getMembershipCollection();

   public Collection<String> getNames() {
      return this.getMembershipCollection();
   }

   public boolean isSameAs(AbstractSource other) {
      return other != null && this == other;
   }

   public CollisionRule getOwner() {
      return this.rule;
   }

   public void setOwner(CollisionRule rule) {
      this.rule = rule;
   }
}
