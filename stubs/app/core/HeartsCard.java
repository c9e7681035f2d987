// Stand-in for the game's health criterion: read-only and shown as hearts.
package app.core;

public class HeartsCard extends TamperGuard {
   public HeartsCard(String name) {
      super(name);
   }

   @Override
   public Identifier2 getRenderType() {
      return Identifier2.HEARTS;
   }
}
