// Stand-in for the game's dispenser behaviour that may fail: it says whether the dispense sound (and not the fail sound) plays.
package app.core;

public class WorldEventBlock extends DispenseBehavior {
   protected boolean soundEnabled = true;

   public boolean isSoundEnabled() {
      return this.soundEnabled;
   }
}
