// Stand-in for the game's dragon phase of breathing flame while perched; counts its flame bursts.
package app.core;

public class SittingFlamingPhase extends AbstractDamageModifier {
   private int flameCount;

   public SittingFlamingPhase(EntityLiving dragon) {
      super(dragon);
   }

   @Override
   public void start() {
      ++this.flameCount;
   }

   public void resetState() {
      this.flameCount = 0;
   }

   @Override
   public PhaseType<SittingFlamingPhase> getFactory() {
      return PhaseType.sittingFlaming;
   }
}
