// Stand-in for the game's chat text wrapper: splits a component's formatted text into lines that
// fit a width, each line a text component of its own.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {
   public static List<ConfigNode> wrapText(ConfigNode text, int width, FontRenderer font, boolean trimSpace, boolean forceColor) {
      List<ConfigNode> lines = new ArrayList<>();
      for (String line : font.wrapFormattedStringToWidth(text.getFormattedText(), width)) {
         lines.add(new TextComponent(trimSpace ? line.trim() : line));
      }
      return lines;
   }
}
