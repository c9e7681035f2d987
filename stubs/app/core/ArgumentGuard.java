// Stand-in for the game's shulker box block item: one to a stack.
package app.core;

public class ArgumentGuard extends BlockItem {
   public ArgumentGuard(Block block) {
      super(block);
   }
}
