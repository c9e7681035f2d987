// Stand-in for the game's horse inventory screen.
package app.core;

public class HorseScreen extends BaseScreen {
   private final PlayerInventory playerInventory;
   private final Inventory container;
   private final AbstractRidingHorse horse;

   /**
    * It only stores these three, while the game's screen also draws the slots and the horse.
    */
   public HorseScreen(PlayerInventory playerInventory, Inventory container, AbstractRidingHorse horse) {
      this.playerInventory = playerInventory;
      this.container = container;
      this.horse = horse;
   }
}
