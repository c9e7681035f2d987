// Stand-in for the game's default dispenser behaviour: dispensing runs doDispense, which subclasses fill in.
package app.core;

public class DispenseBehavior implements Transformer {
   @Override
   public final ItemStack transform(Movable source, ItemStack stack) {
      return this.doDispense(source, stack);
   }

   /** The base leaves the stack as it is; each behaviour says what its item does. */
   protected ItemStack doDispense(Movable source, ItemStack stack) {
      return stack;
   }
}
