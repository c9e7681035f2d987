// Stand-in for the game's survival inventory screen: the screen the creative screen hands over to.
package app.core;

public class CraftingScreen extends BaseScreen {
   public final AbstractPlayer player;

   public CraftingScreen(AbstractPlayer player) {
      this.player = player;
   }

   public static void drawEntityOnScreen(int x, int y, int scale, float mouseX, float mouseY, BaseLivingEntity entity) {
   }
}
