// Stand-in for the game's shield.
package app.core;

public class ShieldItem extends Item {
   public ShieldItem() {
   }
}
