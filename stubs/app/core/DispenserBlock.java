// Stand-in for the game's dispenser block: its facing and the dispense behaviour registered for each item.
package app.core;

public class DispenserBlock extends Block {
   public static final PropertyDirection FACING = PropertyDirection.create("facing");
   /** Items with no registered behaviour get the default one. */
   public static final DefaultMap<Item, Transformer> BEHAVIOR_REGISTRY = new DefaultMap<Item, Transformer>(new DispenseBehavior());

   public DispenserBlock() {
      super();
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(FACING, Direction.NORTH));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, FACING);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(FACING, Direction.byId(meta & 7));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(FACING).getId();
   }
}
