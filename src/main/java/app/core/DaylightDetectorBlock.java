/*
 * A sky-light sensor block whose POWER property, from 0 to 15, is its redstone signal; the
 * inverted flag picks which of two variants this instance is. updateSignal turns sky light and sun
 * angle into POWER and writes the state only when the value changes. When a player for whom canFly
 * holds activates the block, it is swapped for the other variant, keeping POWER and recomputing it
 * at once. Picking or creating a stack always yields the normal variant, and meta is POWER itself.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class DaylightDetectorBlock extends BlockContainer {
   public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 15);
   protected static final AxisAlignedBox SHAPE = new AxisAlignedBox(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D);
   /**
    * Fixed per instance, so switching modes means replacing the block with the other variant.
    */
   private final boolean inverted;

   public DaylightDetectorBlock(boolean inverted) {
      super(Material.WOOD);
      this.inverted = inverted;
      this.setDefaultState(this.blockState.getBaseState().withValue(POWER, 0));
      this.setCreativeTab(CreativeTabs.REDSTONE);
      this.setHardness(0.2F);
      this.setToolProfile(ToolProfile.BASIC);
      this.setTranslationKey("daylightDetector");
   }

   @Override
   public AxisAlignedBox getShape(BlockState state, BlockAccess source, BlockPos pos) {
      return SHAPE;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public int getSignal(BlockState blockState, BlockAccess blockAccess, BlockPos pos, Direction side) {
      return blockState.getValue(POWER);
   }

   /**
    * Recomputes POWER from sky light; does nothing until worldIn.provider.isReady() holds.
    */
   public void updateSignal(World worldIn, BlockPos pos) {
      if (worldIn.provider.isReady()) {
         BlockState iblockstate = worldIn.getBlockState(pos);
         // Sky light minus the world's darkening; for example, 15 minus 4 gives 11.
         int i = worldIn.getLightFor(LightType.SKY, pos) - worldIn.getSkylightSubtracted();
         float f = worldIn.getSunAngleRadians(1.0F);
         if (this.inverted) {
            // Inverted detectors use the complement with no sun-angle scaling, so 11 becomes 4.
            i = 15 - i;
         }

         if (i > 0 && !this.inverted) {
            // The angle is pulled 20 percent toward 0 or toward 2π, whichever lies on its side of
            // π, and then its cosine scales the level. For angle 0.5 and level 15 that gives 0.4,
            // a cosine of about 0.92, and a rounded 14.
            float f1 = f < (float)Math.PI ? 0.0F : ((float)Math.PI * 2F);
            f = f + (f1 - f) * 0.2F;
            i = Math.round((float)i * MathHelper.cos(f));
         }

         // The cosine can go negative, and the complement exceeds 15 when the light difference is
         // negative, so the result is clamped into POWER's range.
         i = MathHelper.clamp(i, 0, 15);
         if (iblockstate.getValue(POWER) != i) {
            // Skipping equal values avoids a block update on every unchanged call.
            worldIn.setBlockState(pos, iblockstate.withValue(POWER, i), 3);
         }

      }
   }

   @Override
   public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      if (playerIn.canFly()) {
         if (worldIn.isRemote) {
            return true;
         } else {
            if (this.inverted) {
               // The swap keeps the old POWER, then the other variant's updateSignal recomputes it
               // for the new mode.
               worldIn.setBlockState(pos, Blocks.DAYLIGHT_DETECTOR.getDefaultState().withValue(POWER, state.getValue(POWER)), 4);
               Blocks.DAYLIGHT_DETECTOR.updateSignal(worldIn, pos);
            } else {
               worldIn.setBlockState(pos, Blocks.DAYLIGHT_DETECTOR_INVERTED.getDefaultState().withValue(POWER, state.getValue(POWER)), 4);
               Blocks.DAYLIGHT_DETECTOR_INVERTED.updateSignal(worldIn, pos);
            }

            return true;
         }
      } else {
         return super.onBlockActivated(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
      }
   }

   @Override
   public Item getPickBlock(BlockState state, Random rand, int fortune) {
      return Item.getItemFromBlock(Blocks.DAYLIGHT_DETECTOR);
   }

   @Override
   public ItemStack createTileEntity(World worldIn, BlockPos pos, BlockState state) {
      return new ItemStack(Blocks.DAYLIGHT_DETECTOR);
   }

   /**
    * The detector is a power source, so redstone takes its POWER as a signal.
    */
   @Override
   public boolean isSignalSource(BlockState state) {
      return true;
   }

   @Override
   public boolean hasComparatorInput(BlockState state) {
      return false;
   }

   @Override
   public EnumBlockRenderType getRenderType(BlockState state) {
      return EnumBlockRenderType.MODEL;
   }

   @Override
   public boolean hasTileEntity(BlockState state) {
      return true;
   }

   @Override
   public BlockEntity createEntity(World world, int meta) {
      return new TickingBlockEntity();
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withValue(POWER, meta);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return (Integer)state.getValue(POWER);
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, POWER);
   }

   @Override
   public void addCollisionBoxes(CreativeTabs itemIn, FilledList<ItemStack> items) {
      // Only the normal variant adds its entries to the tab list, so the inverted one is never
      // listed.
      if (!this.inverted) {
         super.addCollisionBoxes(itemIn, items);
      }

   }

   @Override
   public FaceShape getBlockFaceShape(BlockAccess world, BlockState state, BlockPos pos, Direction face) {
      return face == Direction.DOWN ? FaceShape.SOLID : FaceShape.UNDEFINED;
   }
}
