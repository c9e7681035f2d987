// Stand-in for the game's text formatting codes: each prints as the section sign and its code.
package app.core;

public enum ChatFormatting2 {
   BLACK('0'),
   DARK_BLUE('1'),
   DARK_GREEN('2'),
   DARK_AQUA('3'),
   DARK_RED('4'),
   DARK_PURPLE('5'),
   GOLD('6'),
   GRAY('7'),
   DARK_GRAY('8'),
   BLUE('9'),
   GREEN('a'),
   AQUA('b'),
   RED('c'),
   LIGHT_PURPLE('d'),
   YELLOW('e'),
   WHITE('f'),
   OBFUSCATED('k'),
   BOLD('l'),
   STRIKETHROUGH('m'),
   UNDERLINE('n'),
   ITALIC('o'),
   RESET('r');

   private final char code;

   ChatFormatting2(char code) {
      this.code = code;
   }

   public char getCode() {
      return this.code;
   }

   @Override
   public String toString() {
      return "\u00a7" + this.code;
   }

   /** The colour's index 0 to 15; -1 for the formats that are not colours. */
   public int getIndex() {
      return this.ordinal() <= WHITE.ordinal() ? this.ordinal() : -1;
   }
}
