// Stand-in for the game's option list entry: an id, a name and whether it starts enabled.
package app.core;

public class ConfigEntry {
   private final int id;
   private final String name;
   private final boolean state;

   public ConfigEntry(int id, String name, boolean state) {
      this.id = id;
      this.name = name;
      this.state = state;
   }

   public int getCode() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public boolean getState() {
      return this.state;
   }
}
