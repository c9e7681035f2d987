// Stand-in for the spectator menu's page arrows: move one page back or on, when enabled.
package app.core;

public class SpectatorPageItem implements ItemUseAccess {
   private final int direction;
   private final boolean enabled;

   public SpectatorPageItem(int direction, boolean enabled) {
      this.direction = direction;
      this.enabled = enabled;
   }

   @Override
   public void setHistory(StateHistory history) {
      history.offset += this.direction;
   }

   @Override
   public ConfigNode getPosition() {
      return new TranslatableText(this.direction < 0 ? "spectatorMenu.previous_page" : "spectatorMenu.next_page");
   }

   @Override
   public void launch(float strength, int duration) {
   }

   @Override
   public boolean isActive() {
      return this.enabled;
   }
}
