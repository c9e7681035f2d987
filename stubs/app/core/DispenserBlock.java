// Stand-in for the game's dispenser block: its facing and the dispense behaviour registered for each item.
package app.core;

public class DispenserBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing");
   /** Items with no registered behaviour get the default one. */
   public static final DefaultMap<Item, Transformer> BEHAVIOR_REGISTRY = new DefaultMap<Item, Transformer>(new DispenseBehavior());

   public DispenserBlock() {
      super();
   }
}
