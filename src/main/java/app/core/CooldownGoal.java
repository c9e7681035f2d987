/*
 * Melee attack goal that raises the owner's arms while attacking and lowers them when the goal
 * stops.
 */
package app.core;

public class CooldownGoal extends MeleeAttackGoal {
      private final ZombieEntity owner;
      private int counter;

      public CooldownGoal(ZombieEntity owner, double speed, boolean useLongMemory) {
            super(owner, speed, useLongMemory);
            this.owner = owner;
      }

      @Override
      public void start() {
            super.start();
            // Reset so the arms stay down for the first ticks after the goal starts.
            this.counter = 0;
      }

      @Override
      public void stop() {
            super.stop();
            this.owner.setArmsRaised(false);
      }

      @Override
      public void tick() {
            super.tick();
            ++this.counter;
            // Arms go up from the fifth tick of the goal onward, but only while attackTime is
            // below 10; otherwise they are lowered each tick.
            if (this.counter >= 5 && this.attackTime < 10) {
                  this.owner.setArmsRaised(true);
            } else {
                  this.owner.setArmsRaised(false);
            }

      }
}
