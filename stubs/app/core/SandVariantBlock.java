// Stand-in for the game's sand block: its VARIANT property.
package app.core;

/**
 * Extends the plain block base, unlike the game's sand block, which falls when nothing is under
 * it.
 */
public class SandVariantBlock extends Block {
   public static final PropertyEnum<SandType> VARIANT = PropertyEnum.<SandType>create("variant", SandType.class);

   public SandVariantBlock() {
      super(Material.SAND);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(VARIANT, SandType.SAND));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, VARIANT);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      SandType[] types = SandType.values();
      return this.getDefaultState().withValue(VARIANT, types[meta >= 0 && meta < types.length ? meta : 0]);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(VARIANT).ordinal();
   }

   @Override
   public int getDamageValue(BlockState state) {
      return state.getValue(VARIANT).ordinal();
   }
}
