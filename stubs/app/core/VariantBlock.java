// Stand-in for the game's wooden slab: a half slab, or the double kind, of one of the six woods.
package app.core;

public abstract class VariantBlock extends SlabBlock {
   public static final PropertyEnum<WoodType> VARIANT = PropertyEnum.create("variant", WoodType.class);

   protected VariantBlock() {
      super(Material.WOOD);
      BlockState state = this.getStateContainer().getBaseState().withValue(VARIANT, WoodType.OAK);
      this.setDefaultState(this.isDouble() ? state : state.withValue(HALF, SlabHalf.BOTTOM));
   }

   @Override
   protected StateContainer createBlockState() {
      return this.isDouble() ? new StateContainer(this, VARIANT) : new StateContainer(this, HALF, VARIANT);
   }

   @Override
   public String getVariantName(int meta) {
      return this.getUnlocalizedName() + "." + WoodType.byId(meta).getAltName();
   }

   @Override
   public ValueCodec<?> getVariantProperty() {
      return VARIANT;
   }

   @Override
   public Comparable<?> getVariantValue(ItemStack stack) {
      return WoodType.byId(stack.getDamage() & 7);
   }

   /** The low three bits hold the wood, bit 3 the top half of a single slab. */
   @Override
   public BlockState getStateFromMeta(int meta) {
      BlockState state = this.getDefaultState().withValue(VARIANT, WoodType.byId(meta & 7));
      return this.isDouble() ? state : state.withValue(HALF, (meta & 8) == 0 ? SlabHalf.BOTTOM : SlabHalf.TOP);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int meta = state.getValue(VARIANT).getId();
      return !this.isDouble() && state.getValue(HALF) == SlabHalf.TOP ? meta | 8 : meta;
   }

   @Override
   public int getDamageValue(BlockState state) {
      return state.getValue(VARIANT).getId();
   }
}
