// Stand-in for the game's dragon phase of circling the pillars between attacks.
package app.core;

public class HoldingPatternPhase extends AbstractEffect {
   public HoldingPatternPhase(EntityLiving dragon) {
      super(dragon);
   }

   @Override
   public PhaseType<HoldingPatternPhase> getFactory() {
      return PhaseType.holdingPattern;
   }
}
