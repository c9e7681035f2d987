// Stand-in for the game's item rarity: the colour an item's name is shown in.
package app.core;

public enum Rarity {
   COMMON(ChatFormatting2.WHITE),
   UNCOMMON(ChatFormatting2.YELLOW),
   RARE(ChatFormatting2.AQUA),
   EPIC(ChatFormatting2.LIGHT_PURPLE);

   public final ChatFormatting2 color;

   Rarity(ChatFormatting2 color) {
      this.color = color;
   }
}
