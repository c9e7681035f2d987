// Stand-in for the game's dragon phase: what the dragon does in one phase of its fight.
package app.core;

public interface Behavior {
   /** Whether the dragon sits still in this phase. */
   boolean isAlive();

   void update();

   void reset();

   void initialize(BeamEntity crystal, BlockPos pos, DamageSource source, AbstractPlayer player);

   void start();

   void stop();

   float getSpeed();

   Vec3 getTarget();

   float getWeight(DragonPart part, DamageSource source, float amount);

   float getSpeedFactor();

   PhaseType<? extends Behavior> getFactory();
}
