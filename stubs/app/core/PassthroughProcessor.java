// Stand-in for the game's default dispense behaviour under the name the transformer interface uses: hands the stack back unchanged.
package app.core;

public class PassthroughProcessor implements Transformer {
   @Override
   public ItemStack transform(Movable source, ItemStack stack) {
      return stack;
   }
}
