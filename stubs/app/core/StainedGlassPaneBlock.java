// Stand-in for the game's stained glass pane: a glass pane in one of the sixteen dye colours.
package app.core;

public class StainedGlassPaneBlock extends SideConnectingBlock {
   public static final PropertyEnum<DyeColor> COLOR = ColoredBlock.COLOR;

   public StainedGlassPaneBlock() {
      super(Material.GLASS, false);
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, CONNECT_NORTH, CONNECT_EAST, CONNECT_WEST, CONNECT_SOUTH, COLOR);
   }

   /** Only the colour is kept; the four sides come from the neighbours. */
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
