// Stand-in for the game's stone kinds with a VARIANT property: the stone block and the monster egg (stone that hides a
// silverfish); both start as plain stone.
package app.core;

public class StoneVariantBlock extends Block {
   public static final PropertyEnum<StoneVariant> VARIANT = PropertyEnum.<StoneVariant>create("variant", StoneVariant.class);

   public StoneVariantBlock(BlockProperties materialIn) {
      super(materialIn);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(VARIANT, StoneVariant.STONE));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, VARIANT);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(VARIANT, StoneVariant.fromMeta(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(VARIANT).getMeta();
   }

   @Override
   public int getDamageValue(BlockState state) {
      return state.getValue(VARIANT).getMeta();
   }
}
