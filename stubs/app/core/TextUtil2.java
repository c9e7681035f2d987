// Stand-in for the game's allowed characters: the characters barred from names, and the test for typed ones.
package app.core;

public class TextUtil2 {
   public static final char[] chars = {'/', '\n', '\r', '\t', '\u0000', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};

   public static boolean isAllowedCharacter(char c) {
      return c != '\u00a7' && c >= ' ' && c != 127;
   }
}
