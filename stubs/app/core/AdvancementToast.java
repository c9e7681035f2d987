// Stand-in for the game's advancement toast: the corner popup for a completed advancement.
package app.core;

public class AdvancementToast {
   private final Advancement advancement;

   public AdvancementToast(Advancement advancement) {
      this.advancement = advancement;
   }

   public Advancement getAdvancement() {
      return this.advancement;
   }
}
