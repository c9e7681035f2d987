// Stand-in for the game's item that places its block: used on a block, it puts its block beside it and tells the block who placed it.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class BlockItem extends Item {
   protected final Block block;

   public BlockItem(Block block) {
      this.block = block;
   }

   public Block getBlock() {
      return this.block;
   }

   @Override
   public ActionResultType onItemUse(AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      return place(this.block, player, world, pos, hand, facing, hitX, hitY, hitZ);
   }

   /** Puts the block where the player clicked, or against the clicked side, where the world lets it stand, and tells the placed block who placed it. */
   static ActionResultType place(Block block, AbstractPlayer player, World world, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      ItemStack stack = player.getHeldItemFromHand(hand);
      if (!world.getBlockState(pos).getBlock().isReplaceable(world, pos)) {
         pos = pos.offset(facing);
      }
      if (!stack.isEmpty() && player.canPlaceBlock(pos, facing, stack) && world.mayPlace(block, pos, false, facing, player) && world.setBlockState(pos, block.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, 0, player), 11)) {
         BlockState placed = world.getBlockState(pos);
         if (placed.getBlock() == block) {
            block.onBlockPlacedBy(world, pos, placed, player, stack);
         }
         stack.shrink(1);
         return ActionResultType.SUCCESS;
      }
      return ActionResultType.FAIL;
   }

   @Override
   public String getUnlocalizedNameForStack(ItemStack stack) {
      return this.block.getUnlocalizedName();
   }

   @Override
   public String getUnlocalizedName() {
      return this.block.getUnlocalizedName();
   }

   public int getMaxStackSize(int meta) {
      return 0;
   }

   public int fixMetadata(int meta) {
      return 0;
   }

   public int getEnchantedValue(int meta) {
      return 0;
   }

   // The block goes where the player clicked, or against the clicked side when that spot is taken.
   public boolean canPlaceBlock(World world, BlockPos pos, Direction side, AbstractPlayer player, ItemStack stack) {
      BlockPos target = world.isAirBlock(pos) ? pos : pos.offset(side);
      return this.getBlock().canPlaceBlockAt(world, target);
   }

   /**
    * Copies the stack's stored block entity data onto the block entity placed at pos. False when
    * the stack carries none or no block entity stands there.
    */
   public static boolean setTileEntityNBT(World world, @Nullable AbstractPlayer player, BlockPos pos, ItemStack stack) {
      CompoundTag tag = stack.getTagElement("BlockEntityTag");
      BlockEntity blockEntity = world.getTileEntity(pos);
      if (tag == null || blockEntity == null) {
         return false;
      }
      CompoundTag data = blockEntity.writeToNbt(new CompoundTag());
      for (String key : tag.getAllKeys()) {
         if (!key.equals("x") && !key.equals("y") && !key.equals("z")) {
            data.put(key, tag.get(key));
         }
      }
      blockEntity.readFromNbt(data);
      return true;
   }
}
