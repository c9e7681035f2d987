// Stand-in for the game's second log variant namer.
package app.core;

public class SecondLogNamer extends StringArrayTranslator {
   public SecondLogNamer() {
      super("acacia", "big_oak");
   }
}
