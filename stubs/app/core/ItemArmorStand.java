// Stand-in for the game's armour stand item.
package app.core;

public class ItemArmorStand extends Item {
   public ItemArmorStand() {
   }
}
