// Stand-in for the game's idle look-around goal of a mob; it adds no behaviour beyond the goal base here.
package app.core;

public class OrbitParticleGoal extends Goal {
   protected final MobEntity mob;

   public OrbitParticleGoal(MobEntity mob) {
      this.mob = mob;
   }
}
