// Stand-in for the game's redstone dust item.
package app.core;

public class FireStarterItem extends Item {
   public FireStarterItem() {
   }
}
