// Stand-in for the game's bootstrap: registers the game's tables once, before anything reads them.
package app.core;

public class Bootstrap {
   private static boolean registered;

   public static synchronized void register() {
      if (registered) {
         return;
      }
      registered = true;
      EntityRegistry2.registerEntities();
      DataFixerChain.registerGameFixes(DataFixerChain.GAME);
   }
}
