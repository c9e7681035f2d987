// Stand-in for the spectator menu's empty slot: shows nothing and does nothing.
package app.core;

public class EmptySlot implements ItemUseAccess {
   @Override
   public void setHistory(StateHistory history) {
   }

   @Override
   public ConfigNode getPosition() {
      return new TextComponent("");
   }

   @Override
   public void launch(float strength, int duration) {
   }

   @Override
   public boolean isActive() {
      return false;
   }
}
