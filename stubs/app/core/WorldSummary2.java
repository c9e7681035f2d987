// Stand-in for the game's world selection screen that asks for confirmation: the screen to go back to and the action on yes.
package app.core;

public class WorldSummary2 extends BaseScreen {
   public BaseScreen parentScreen;
   private boolean confirmed;

   public WorldSummary2(BaseScreen parentScreen) {
      this.parentScreen = parentScreen;
   }

   public void onConfirmed() {
      this.confirmed = true;
   }

   public boolean isConfirmed() {
      return this.confirmed;
   }
}
