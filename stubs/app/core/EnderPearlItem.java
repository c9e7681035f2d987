// Stand-in for the game's ender pearl item.
package app.core;

public class EnderPearlItem extends Item {
   public EnderPearlItem() {
      this.maxStackSize = 16;
   }
}
