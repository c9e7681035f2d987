/*
 * Abstract red sandstone slab block whose subclasses choose through isDouble between two kinds. A
 * single slab has a top or bottom half, and a double slab has a seamless flag. The variant and
 * that flag or half share one 4-bit metadata value. The variant also sets the dropped metadata,
 * the picked item and the map colour.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public abstract class RedSandstoneBlock extends SlabBlock {
   public static final BooleanProperty SEAMLESS = BooleanProperty.create("seamless");
   public static final PropertyEnum<RedSandstoneType> VARIANT = PropertyEnum.create("variant", RedSandstoneType.class);

   public RedSandstoneBlock() {
      super(BlockProperties.ROCK);
      // Whether HALF or SEAMLESS is set here must match the property set chosen in
      // createBlockState.
      BlockState iblockstate = BlockDefaults.getDefaultState();
      if (this.isDouble()) {
         iblockstate = iblockstate.withValue(SEAMLESS, false);
      } else {
         iblockstate = iblockstate.withValue(HALF, SlabHalf.BOTTOM);
      }

      this.setDefaultState(iblockstate.withValue(VARIANT, RedSandstoneType.RED_SANDSTONE));
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public String getLocalizedName() {
      return I18n.translateToLocal(this.getTranslationKey() + ".red_sandstone.name");
   }

   /**
    * Drops the red sandstone slab item for every state.
    */
   @Override
   public Item getItemDropped(BlockState state, Random rand, int fortune) {
      return Item.getItemFromBlock(Blocks.STONE_SLAB2);
   }

   @Override
   public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
      return new ItemStack(Blocks.STONE_SLAB2, 1, state.getValue(VARIANT).getMeta());
   }

   @Override
   public String getVariantName(int meta) {
      return super.getTranslationKey() + "." + RedSandstoneType.byMeta(meta).getVariantName();
   }

   @Override
   public ValueCodec<?> getVariantProperty() {
      return VARIANT;
   }

   @Override
   public Comparable<?> getVariantValue(ItemStack stack) {
      // Only the low three bits of the item damage select the variant.
      return RedSandstoneType.byMeta(stack.getDamage() & 7);
   }

   @Override
   public void getSubBlocks(CreativeTabs tab, FilledList<ItemStack> list) {
      for(RedSandstoneType type : RedSandstoneType.values()) {
         list.add(new ItemStack(this, 1, type.getMeta()));
      }

   }

   /**
    * Bits 0 to 2 hold the variant. Bit 3 holds seamless for a double slab or the top half for a
    * single one. For example, meta 9 gives variant 1 as either a top half or a seamless double.
    */
   @Override
   public BlockState getStateFromMeta(int meta) {
      BlockState iblockstate = this.getDefaultState().withValue(VARIANT, RedSandstoneType.byMeta(meta & 7));
      if (this.isDouble()) {
         iblockstate = iblockstate.withValue(SEAMLESS, (meta & 8) != 0);
      } else {
         iblockstate = iblockstate.withValue(HALF, (meta & 8) == 0 ? SlabHalf.BOTTOM : SlabHalf.TOP);
      }

      return iblockstate;
   }

   /**
    * Reverses getStateFromMeta: a top-half single slab of variant 1 encodes as 1 plus 8, which is
    * 9.
    */
   @Override
   public int getMetaFromState(BlockState state) {
      int i = 0;
      i = i | state.getValue(VARIANT).getMeta();
      if (this.isDouble()) {
         if (state.getValue(SEAMLESS)) {
            i |= 8;
         }
      } else if (state.getValue(HALF) == SlabHalf.TOP) {
         i |= 8;
      }

      return i;
   }

   @Override
   protected StateContainer createBlockState() {
      // A state holds only its own kind's properties, so any code reading HALF or SEAMLESS must
      // branch on isDouble the same way.
      return this.isDouble() ? new StateContainer(this, SEAMLESS, VARIANT) : new StateContainer(this, HALF, VARIANT);
   }

   @Override
   public MapColor getMapColor(BlockState state, BlockAccess worldIn, BlockPos pos) {
      return state.getValue(VARIANT).getBaseState();
   }

   @Override
   public int getDamageDropped(BlockState state) {
      return state.getValue(VARIANT).getMeta();
   }
}
