/*
 * Crop-style block that drops wheat seeds as both seed and crop and whose outline height follows
 * its age value.
 */
package app.core;

public class SnowLayerBlock2 extends SizedBlock {
	/**
	 * Indexed by age: age 0 is 0.125 high and each step adds 0.0625, up to 0.5625 at age 7; an age
	 * above 7 would fall outside the eight entries.
	 */
	private static final AxisAlignedBox[] heightShapes = new AxisAlignedBox[]{
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.125D, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.1875D, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.25D, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.3125D, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.375D, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.4375D, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.5D, (double)1.0F),
      new AxisAlignedBox(0.0D, 0.0D, 0.0D, (double)1.0F, 0.5625D, (double)1.0F)
   };

   @Override
   protected Item getSeedDrop() {
      return Items.WHEAT_SEEDS;
   }

   @Override
   protected Item getCropDrop() {
      return Items.WHEAT_SEEDS;
   }

   @Override
   public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      return heightShapes[state.getValue(this.getAgeProperty())];
   }
}
