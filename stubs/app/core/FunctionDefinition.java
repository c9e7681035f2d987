// Stand-in for the game's command function: the entries it runs, in order.
package app.core;

public class FunctionDefinition {
   private final FeaturePopulator[] entries;

   public FunctionDefinition(FeaturePopulator[] entries) {
      this.entries = entries;
   }

   public FeaturePopulator[] getEntries() {
      return this.entries;
   }
}
