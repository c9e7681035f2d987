// Stand-in for the sheep's crafting helper container: no player can use it.
package app.core;

public class NeverPassable extends ContainerMenu {
   private final Sheep sheep;

   public NeverPassable(Sheep sheep) {
      this.sheep = sheep;
   }

   @Override
   public boolean canInteractWith(AbstractPlayer playerIn) {
      return false;
   }
}
