// Stand-in for the game's command block editing screen.
package app.core;

public class ActivatorScreen extends BaseScreen {
   private final ActivatorBlockEntity tileEntity;

   public ActivatorScreen(ActivatorBlockEntity tileEntity) {
      this.tileEntity = tileEntity;
   }
}
