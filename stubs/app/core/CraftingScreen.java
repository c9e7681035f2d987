// Stand-in for the game's survival inventory screen: the screen the creative screen hands over to, a container screen
// over the player's own menu (nothing drawn behind its slots).
package app.core;

public class CraftingScreen extends ContainerGuiBase {
   public final AbstractPlayer player;

   public CraftingScreen(AbstractPlayer player) {
      super(player.defaultMoveController);
      this.player = player;
   }

   @Override
   protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
   }

   public static void drawEntityOnScreen(int x, int y, int scale, float mouseX, float mouseY, BaseLivingEntity entity) {
   }
}
