// Stand-in for the game's stone brick variant namer.
package app.core;

public class DisplayNameSource extends StringArrayTranslator {
   public DisplayNameSource() {
      super("default", "mossy", "cracked", "chiseled");
   }
}
