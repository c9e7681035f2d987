// Stand-in for the game's dragon phase kinds: each with its index and the class of the phase it
// makes for a dragon.
package app.core;

import java.util.Arrays;

public class PhaseType<T extends Behavior> {
   private static PhaseType<?>[] phases = new PhaseType[0];
   public static final PhaseType<HoldingPatternPhase> holdingPattern = create(HoldingPatternPhase.class, "HoldingPattern");
   public static final PhaseType<DragonBreathPower> landing = create(DragonBreathPower.class, "Landing");
   public static final PhaseType<WorldLocator> takeoff = create(WorldLocator.class, "Takeoff");
   public static final PhaseType<SittingFlamingPhase> sittingFlaming = create(SittingFlamingPhase.class, "SittingFlaming");
   public static final PhaseType<SittingScanningPhase> sittingScanning = create(SittingScanningPhase.class, "SittingScanning");
   public static final PhaseType<DelayedTrigger> sittingAttacking = create(DelayedTrigger.class, "SittingAttacking");
   public static final PhaseType<ChargePlayerGoal> chargingPlayer = create(ChargePlayerGoal.class, "ChargingPlayer");
   public static final PhaseType<ExplodingPhase> dying = create(ExplodingPhase.class, "Dying");
   public static final PhaseType<StoredPosEntity> hover = create(StoredPosEntity.class, "Hover");
   private final Class<? extends Behavior> clazz;
   private final int id;
   private final String name;

   private PhaseType(int id, Class<? extends Behavior> clazz, String name) {
      this.id = id;
      this.clazz = clazz;
      this.name = name;
   }

   /** Makes this kind of phase for the dragon, through the phase class's constructor. */
   public Behavior createPhase(EntityLiving dragon) {
      try {
         return this.clazz.getConstructor(EntityLiving.class).newInstance(dragon);
      } catch (ReflectiveOperationException e) {
         throw new Error(e);
      }
   }

   public int getIndex() {
      return this.id;
   }

   @Override
   public String toString() {
      return this.name + " (#" + this.id + ")";
   }

   /** The kind with the index; hover for one out of range. */
   public static PhaseType<?> getById(int id) {
      return id >= 0 && id < phases.length ? phases[id] : hover;
   }

   public static int getCount() {
      return phases.length;
   }

   private static <T extends Behavior> PhaseType<T> create(Class<T> phase, String name) {
      PhaseType<T> type = new PhaseType<T>(phases.length, phase, name);
      phases = Arrays.copyOf(phases, phases.length + 1);
      phases[type.getIndex()] = type;
      return type;
   }
}
