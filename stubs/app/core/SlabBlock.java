// Stand-in for the game's slab block base: a half block (top or bottom) or, for the double kind, a full one.
package app.core;

public abstract class SlabBlock extends Block {
   public static final PropertyEnum<SlabHalf> HALF = PropertyEnum.create("half", SlabHalf.class);
   protected static final AxisAlignedBox AABB_BOTTOM_HALF = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
   protected static final AxisAlignedBox AABB_TOP_HALF = new AxisAlignedBox(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);

   protected SlabBlock(BlockProperties materialIn) {
      super(materialIn);
   }

   public abstract boolean isDouble();

   public abstract String getVariantName(int meta);

   public abstract ValueCodec<?> getVariantProperty();

   public abstract Comparable<?> getVariantValue(ItemStack stack);

   @Override
   public AxisAlignedBox getShape(BlockState state, BlockAccess source, BlockPos pos) {
      if (this.isDouble()) {
         return FULL_BLOCK_AABB;
      }
      return state.getValue(HALF) == SlabHalf.TOP ? AABB_TOP_HALF : AABB_BOTTOM_HALF;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return this.isDouble();
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return this.isDouble();
   }
}
