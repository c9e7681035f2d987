// Stand-in for the game's coloured block (stained clay, wool and the like): its COLOR property.
package app.core;

public class ColoredBlock extends Block {
   public static final PropertyEnum<DyeColor> COLOR = PropertyEnum.<DyeColor>create("color", DyeColor.class);

   public ColoredBlock(BlockProperties materialIn) {
      super(materialIn);
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, COLOR);
   }

   /** Meta and the dropped item's damage are the colour's id. */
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
