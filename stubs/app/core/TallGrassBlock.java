// Stand-in for the game's tall grass block: its plant type property.
package app.core;

public class TallGrassBlock extends Block {
   public static final PropertyEnum<TallPlantType> TYPE = PropertyEnum.<TallPlantType>create("type", TallPlantType.class);

   public TallGrassBlock() {
      super(Material.FOLIAGE);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(TYPE, TallPlantType.values()[0]));
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, TYPE);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(TYPE, TallPlantType.fromMeta(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(TYPE).getMeta();
   }

   @Override
   public int getDamageValue(BlockState state) {
      return state.getValue(TYPE).getMeta();
   }
}
