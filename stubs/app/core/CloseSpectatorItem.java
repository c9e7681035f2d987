// Stand-in for the spectator menu's close item: choosing it closes the menu.
package app.core;

public class CloseSpectatorItem implements ItemUseAccess {
   @Override
   public void setHistory(StateHistory history) {
      history.refresh();
   }

   @Override
   public ConfigNode getPosition() {
      return new TranslatableText("spectatorMenu.close");
   }

   @Override
   public void launch(float strength, int duration) {
   }

   @Override
   public boolean isActive() {
      return true;
   }
}
