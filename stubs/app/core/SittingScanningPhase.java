// Stand-in for the game's dragon phase of looking around for a player while perched.
package app.core;

public class SittingScanningPhase extends AbstractDamageModifier {
   public SittingScanningPhase(EntityLiving dragon) {
      super(dragon);
   }

   @Override
   public PhaseType<SittingScanningPhase> getFactory() {
      return PhaseType.sittingScanning;
   }
}
