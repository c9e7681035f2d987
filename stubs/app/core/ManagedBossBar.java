// Stand-in for the game's attribute instance: an attribute's base value and its modifiers on one entity.
// Its calls stand under two names in the first commit; each pair is joined here and an instance
// implements one name of each pair.
package app.core;

import java.util.Collection;
import java.util.UUID;

public interface ManagedBossBar {
   /** The attribute kind. */
   Expression getWorld();

   double getBaseValue();

   void setBaseValue(double value);

   default double getRadius() {
      return this.getBaseValue();
   }

   default void setRadius(double value) {
      this.setBaseValue(value);
   }

   Collection<AttributeModifier> getAllPlayers();

   AttributeModifier getPlayerById(UUID id);

   boolean containsPlayer(AttributeModifier modifier);

   void addPlayer(AttributeModifier modifier);

   default void applyModifier(AttributeModifier modifier) {
      this.addPlayer(modifier);
   }

   void removePlayer(AttributeModifier modifier);

   default void removeModifier(AttributeModifier modifier) {
      this.removePlayer(modifier);
   }

   /** The value after all modifiers. */
   double getValue();

   default double getCenterX() {
      return this.getValue();
   }
}
