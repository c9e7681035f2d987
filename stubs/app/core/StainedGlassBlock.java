// Stand-in for the game's stained glass: glass in one of the sixteen dye colours.
package app.core;

public class StainedGlassBlock extends ConnectingBlock {
   public static final PropertyEnum<DyeColor> COLOR = ColoredBlock.COLOR;

   public StainedGlassBlock() {
      super(Material.GLASS, false);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, COLOR);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(COLOR, DyeColor.byId(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(COLOR).getId();
   }

   @Override
   public int getDamageValue(BlockState state) {
      return state.getValue(COLOR).getId();
   }
}
