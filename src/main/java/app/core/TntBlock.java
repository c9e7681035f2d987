/*
 * A TNT block that becomes a primed TNT entity when powered, lit with flint and steel or a fire
 * charge, hit by a burning arrow, or destroyed by another explosion. The powered, lit and arrow
 * paths call explodeWithCause with EXPLODE forced true and then remove the block, passing along
 * the causing entity when one is known. The explosion path spawns its own primed entity with a
 * shortened fuse. EXPLODE is stored in the lowest meta bit.
 */
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class TntBlock extends Block {
   public static final BooleanProperty EXPLODE = BooleanProperty.create("explode");

   public TntBlock() {
      super(Material.TNT);
      this.setDefaultState(this.blockState.getBaseState().withValue(EXPLODE, false));
      this.setCreativeTab(CreativeTabs.REDSTONE);
   }

   @Override
   public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
      super.onBlockAdded(worldIn, pos, state);
      // EXPLODE must be forced to true because explodeWithCause ignores states where it is false.
      // The block is then replaced with air.
      if (worldIn.isBlockPowered(pos)) {
         this.explode(worldIn, pos, state.withValue(EXPLODE, true));
         worldIn.setBlockToAir(pos);
      }

   }

   @Override
   public void neighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      if (worldIn.isBlockPowered(pos)) {
         this.explode(worldIn, pos, state.withValue(EXPLODE, true));
         worldIn.setBlockToAir(pos);
      }

   }

   @Override
   public void onBlockDestroyedByExplosion(World worldIn, BlockPos pos, Explosion explosionIn) {
      if (!worldIn.isRemote) {
         // Centered on the block in x and z, standing on its bottom face.
         PrimedTnt entitytntprimed = new PrimedTnt(worldIn, (double)((float)pos.getX() + 0.5F), (double)pos.getY(), (double)((float)pos.getZ() + 0.5F), explosionIn.getExplosiveOwner());
         // Chain reactions get a shorter, random fuse in the range [fuse/8, fuse/8 + fuse/4); a
         // fuse of 80 gives 10 to 29. getFuse() must be at least 4, since nextInt rejects a bound
         // of zero.
         entitytntprimed.setFuse((short)(worldIn.rand.nextInt(entitytntprimed.getFuse() / 4) + entitytntprimed.getFuse() / 8));
         worldIn.spawnEntity(entitytntprimed);
      }
   }

   @Override
   public void explode(World worldIn, BlockPos pos, BlockState state) {
      this.explodeWithCause(worldIn, pos, state, (BaseLivingEntity)null);
   }

   public void explodeWithCause(World worldIn, BlockPos pos, BlockState state, BaseLivingEntity explodingEntity) {
      // Nothing happens where worldIn.isRemote is set or EXPLODE is false.
      if (!worldIn.isRemote && state.getValue(EXPLODE)) {
         PrimedTnt entitytntprimed = new PrimedTnt(worldIn, (double)((float)pos.getX() + 0.5F), (double)pos.getY(), (double)((float)pos.getZ() + 0.5F), explodingEntity);
         worldIn.spawnEntity(entitytntprimed);
         worldIn.playSound((AbstractPlayer)null, entitytntprimed.posX, entitytntprimed.posY, entitytntprimed.posZ, SoundEvents.TNT_PRIMED, SoundCategory.BLOCKS, 1.0F, 1.0F);
      }

   }

   @Override
   public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, AbstractPlayer playerIn, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
      ItemStack itemstack = playerIn.getHeldItemFromHand(hand);
      if (!itemstack.isEmpty() && (itemstack.getItem() == Items.FLINT_AND_STEEL || itemstack.getItem() == Items.FIRE_CHARGE)) {
         this.explodeWithCause(worldIn, pos, state.withValue(EXPLODE, true), playerIn);
         worldIn.setBlockState(pos, Blocks.AIR.getDefaultState(), 11);
         // Flint and steel loses one durability point even in creative mode, while a fire charge
         // is used up only outside creative mode.
         if (itemstack.getItem() == Items.FLINT_AND_STEEL) {
            itemstack.hurtAndBreak(1, playerIn);
         } else if (!playerIn.abilities.isCreativeMode) {
            itemstack.shrink(1);
         }

         return true;
      } else {
         return super.onBlockActivated(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
      }
   }

   @Override
   public void onEntityCollision(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
      if (!worldIn.isRemote && entityIn instanceof AbstractArrow2) {
         AbstractArrow2 entityarrow = (AbstractArrow2)entityIn;
         if (entityarrow.isBurning()) {
            // Uses the state currently in the world rather than the one passed in, and credits the
            // shooter only when it is a living entity.
            this.explodeWithCause(worldIn, pos, worldIn.getBlockState(pos).withValue(EXPLODE, true), entityarrow.shooter instanceof BaseLivingEntity ? (BaseLivingEntity)entityarrow.shooter : null);
            worldIn.setBlockToAir(pos);
         }
      }

   }

   @Override
   public boolean canDropFromExplosion(Explosion explosionIn) {
      // No item drops from explosions; onBlockDestroyedByExplosion spawns a primed entity instead.
      return false;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Only bit 0 is read, so meta 3 gives true and meta 2 gives false.
      return this.getDefaultState().withValue(EXPLODE, (meta & 1) > 0);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(EXPLODE) ? 1 : 0;
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, EXPLODE);
   }
}
