// Stand-in for the game's team-colour criterion: the prefix followed by the colour's name.
package app.core;

import java.util.Locale;

public class NamedRegistryEntry extends BasicScoreCriteria {
   private final ChatFormatting2 color;

   public NamedRegistryEntry(String prefix, ChatFormatting2 color) {
      super(prefix + color.name().toLowerCase(Locale.ROOT));
      this.color = color;
   }

   public ChatFormatting2 getColor() {
      return this.color;
   }
}
