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

   private ChatFormatting deathMessageVisibility = ChatFormatting.ALWAYS;

   /** Who is told when a member of the team dies. */
   public ChatFormatting getFallback() {
      return this.deathMessageVisibility;
   }

   public void setFallback(ChatFormatting visibility) {
      this.deathMessageVisibility = visibility;
   }

   private ChatFormatting2 color = ChatFormatting2.RESET;

   /** The team's colour, which its members' names are shown in. */
   public ChatFormatting2 getSecondary() {
      return this.color;
   }

   public void setSecondary(ChatFormatting2 color) {
      this.color = color;
   }
}
