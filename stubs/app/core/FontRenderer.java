// Stand-in for the game's text renderer: measures text (6 pixels a character, formatting codes
// take none), wraps it to a width and keeps the strings it was asked to draw; no GL.
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing only records the string. Widths here are fixed at 4 for a space and 6 for any other
 * character, where the game's renderer reads each glyph's width from the font and adds one per
 * character in bold.
 */
public class FontRenderer {
   public int FONT_HEIGHT = 9;
   public int fontHeight = 9;
   public final List<String> drawnStrings = new ArrayList<>();

   // The sixteen chat colours, by code 0 to f.
   private static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

   /** The colour of a colour code character, or -1 for any other character. */
   public int getColorCode(char code) {
      int index = "0123456789abcdef".indexOf(Character.toLowerCase(code));
      return index < 0 ? -1 : COLORS[index];
   }

   /** The formatting codes in effect at the end of the text; a colour code or reset clears the styles before it. */
   public static String getFormatting(String text) {
      StringBuilder codes = new StringBuilder();
      for (int i = text.indexOf('\u00a7'); i >= 0 && i + 1 < text.length(); i = text.indexOf('\u00a7', i + 1)) {
         char code = Character.toLowerCase(text.charAt(i + 1));
         // The reset code r clears the styles here, while the game's renderer appends it to them
         // like a style code.
         if ("0123456789abcdefr".indexOf(code) >= 0) {
            codes.setLength(0);
            codes.append('\u00a7').append(code);
         } else if ("klmno".indexOf(code) >= 0) {
            codes.append('\u00a7').append(code);
         }
      }
      return codes.toString();
   }

   public int getCharWidth(char c) {
      return c == ' ' ? 4 : 6;
   }

   public int getStringWidth(String text) {
      if (text == null) {
         return 0;
      }
      int width = 0;
      for (int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         if (c == '\u00a7' && i + 1 < text.length()) {
            ++i;
         } else {
            width += this.getCharWidth(c);
         }
      }
      return width;
   }

   public int drawString(String text, float x, float y, int color, boolean shadow) {
      this.drawnStrings.add(text);
      // A shadowed draw returns the same x here, though in the game's renderer it ends one pixel
      // further right.
      return (int)x + this.getStringWidth(text);
   }

   public int drawString(String text, float x, float y, int color) {
      return this.drawString(text, x, y, color, false);
   }

   public int drawString(String text, int x, int y, int color) {
      return this.drawString(text, (float)x, (float)y, color, false);
   }

   public int drawStringWithShadow(String text, float x, float y, int color) {
      return this.drawString(text, x, y, color, true);
   }

   public String trimStringToWidth(String text, int width) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < text.length(); ++i) {
         sb.append(text.charAt(i));
         if (this.getStringWidth(sb.toString()) > width) {
            sb.setLength(sb.length() - 1);
            break;
         }
      }
      return sb.toString();
   }

   public List<String> wrapFormattedStringToWidth(String text, int width) {
      List<String> lines = new ArrayList<>();
      for (String paragraph : text.split("\n", -1)) {
         String line = "";
         for (String word : paragraph.split(" ", -1)) {
            String candidate = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && this.getStringWidth(candidate) > width) {
               lines.add(line);
               line = word;
            } else {
               line = candidate;
            }
         }
         lines.add(line);
      }
      return lines;
   }

   public int getWrappedHeight(String text, int width) {
      return this.FONT_HEIGHT * this.wrapFormattedStringToWidth(text, width).size();
   }

   public void drawSplitString(String text, int x, int y, int width, int color) {
      for (String line : this.wrapFormattedStringToWidth(text, width)) {
         this.drawString(line, x, y, color);
         y += this.FONT_HEIGHT;
      }
   }

   public boolean getBidiFlag() {
      return false;
   }

   public boolean enabled = true;
}
