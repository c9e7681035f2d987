// Stand-in for the game's sign editing screen.
package app.core;

public class SignEditScreen extends BaseScreen {
   private final SignTileEntity sign;

   public SignEditScreen(SignTileEntity sign) {
      this.sign = sign;
   }
}
