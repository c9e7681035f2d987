/*
 * Defines a wood block with one VARIANT property over WoodType, defaulting to OAK and listed in
 * the building-blocks tab. The variant's id serves as metadata, as the dropped item's damage and
 * as the damage of each creative-tab stack, so all four conversions agree. The map colour comes
 * from the variant's getBlock.
 */
package app.core;

public class VariantBlock2 extends Block {
   public static final PropertyEnum<WoodType> VARIANT = PropertyEnum.create("variant", WoodType.class);

   public VariantBlock2() {
      super(Material.WOOD);
      this.setDefaultState(BlockDefaults.getDefaultState().withValue(VARIANT, WoodType.OAK));
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public int damageDropped(BlockState state) {
      return state.getValue(VARIANT).getId();
   }

   @Override
   public void getSubBlocks(CreativeTabs itemIn, FilledList<ItemStack> list) {
      for(WoodType woodType : WoodType.values()) {
         // One stack per WoodType with damage equal to its id, the same value damageDropped
         // returns for that variant.
         list.add(new ItemStack(this, 1, woodType.getId()));
      }

   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(VARIANT, WoodType.byId(meta));
   }

   @Override
   public MapColor getMapColor(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return state.getValue(VARIANT).getBlock();
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(VARIANT).getId();
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, VARIANT);
   }
}
