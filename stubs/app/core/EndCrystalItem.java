// Stand-in for the game's end crystal item.
package app.core;

public class EndCrystalItem extends Item {
   public EndCrystalItem() {
   }
}
