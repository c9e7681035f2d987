// Stand-in for the game's chat box: the lines printed to it, newest last.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ChatHud {
   private final List<ConfigNode> lines = new ArrayList<ConfigNode>();

   private final List<Integer> lineIds = new ArrayList<Integer>();

   public void printChatMessage(ConfigNode message) {
      this.printMessageWithId(message, 0);
   }

   // A line printed with a non-zero id replaces the earlier line with that id.
   public void printMessageWithId(ConfigNode message, int id) {
      if (id != 0) {
         int i = this.lineIds.indexOf(id);
         if (i >= 0) {
            this.lines.remove(i);
            this.lineIds.remove(i);
         }
      }

      this.lines.add(message);
      this.lineIds.add(id);
   }

   public List<ConfigNode> getLines() {
      return this.lines;
   }
}
