// Stand-in for the game's rewards of an advancement: the experience it gives.
package app.core;

public class AdvancementRewards {
   private final int experience;

   public AdvancementRewards(int experience) {
      this.experience = experience;
   }

   public int getExperience() {
      return this.experience;
   }
}
