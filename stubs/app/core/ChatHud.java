// Stand-in for the game's chat box: the lines printed to it, newest last.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ChatHud {
   private final List<ConfigNode> lines = new ArrayList<ConfigNode>();

   public void printChatMessage(ConfigNode message) {
      this.lines.add(message);
   }

   public List<ConfigNode> getLines() {
      return this.lines;
   }
}
