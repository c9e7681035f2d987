// Stand-in for the game's cobblestone wall variant namer.
package app.core;

public class TranslationFormatter extends StringArrayTranslator {
   public TranslationFormatter() {
      super("normal", "mossy");
   }
}
