// Stand-in for the game's plain rail: the one rail that also takes the four curved shapes.
package app.core;

public class RailBlock extends RailBase {
   public static final PropertyEnum<RailShape> SHAPE = PropertyEnum.create("shape", RailShape.class);

   public RailBlock() {
      super(false);
      this.setDefaultState(this.getStateContainer().getBaseState().withValue(SHAPE, RailShape.NORTH_SOUTH));
   }

   @Override
   public ValueCodec<RailShape> getShapeProperty() {
      return SHAPE;
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, SHAPE);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(SHAPE, RailShape.byMeta(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(SHAPE).getMeta();
   }
}
