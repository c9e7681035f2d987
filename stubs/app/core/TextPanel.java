// Stand-in for the game's text label widget: its place, size, colour and lines of text.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class TextPanel extends GuiDrawer {
   private final FontRenderer fontRenderer;
   public final int id;
   public int x;
   public int y;
   public int width;
   public int height;
   public final int color;
   public boolean visible = true;
   public boolean shadow;
   public final List<String> lines = new ArrayList<>();

   public TextPanel(FontRenderer fontRenderer, int id, int x, int y, int width, int height, int color) {
      this.fontRenderer = fontRenderer;
      this.id = id;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.color = color;
   }

   public void addLine(String line) {
      this.lines.add(I18n2.format(line));
   }

   public TextPanel withShadow() {
      this.shadow = true;
      return this;
   }
}
