// Stand-in for the game's JSON error location: the file name and the path of keys inside it.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class SourceLocation {
   public String fileName;
   private final List<String> frames = new ArrayList<String>();

   public void addFrame(String name) {
      this.frames.add(0, name);
   }

   public String getPath() {
      return String.join("->", this.frames);
   }

   @Override
   public String toString() {
      return this.fileName == null ? "(Unknown file) " + this.getPath() : this.fileName + " " + this.getPath();
   }
}
