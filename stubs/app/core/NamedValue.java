// Stand-in for the game's version in a server status: a name and a protocol number.
package app.core;

public class NamedValue {
   private final String name;
   private final int value;

   public NamedValue(String name, int value) {
      this.name = name;
      this.value = value;
   }

   public String getName() {
      return this.name;
   }

   public int getValue() {
      return this.value;
   }
}
