// Stand-in for the game's stone variant namer.
package app.core;

public class StoneNamer extends StringArrayTranslator {
   public StoneNamer() {
      super("stone", "granite", "graniteSmooth", "diorite", "dioriteSmooth", "andesite", "andesiteSmooth");
   }
}
