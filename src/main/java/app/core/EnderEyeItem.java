/*
 * Handles two uses of the eye item. On a block, the server puts an eye into an empty end portal
 * frame, and if the frames then match the portal pattern it fills the 3x3 interior with end portal
 * blocks. Used in the air, the server looks up the nearest stronghold and launches an eye entity
 * towards it, using up one item outside creative mode.
 */
package app.core;

import net.minecraft.world.World;

public class EnderEyeItem extends Item {
   public EnderEyeItem() {
      this.setToolClass(CreativeTabs.MISC);
   }

   /**
    * Called when this item is used when targeting a Block
    */
   @Override
   public ActionResultType onItemUse(AbstractPlayer player, World worldIn, BlockPos pos, Hand handIn, Direction facing, float hitX, float hitY, float hitZ) {
      BlockState blockstate = worldIn.getBlockState(pos);
      ItemStack itemstack = player.getHeldItemFromHand(handIn);
      // All three checks must pass: the player may edit the face's neighbor, the block is a portal
      // frame, and the frame has no eye yet; otherwise the result is FAIL.
      if (player.canPlaceBlock(pos.offset(facing), facing, itemstack) && blockstate.getBlock() == Blocks.END_PORTAL_FRAME && !blockstate.getValue(EndPortalFrameBlock.EYE)) {
         // The client only reports success; the block change, sound and portal check happen on the
         // server.
         if (worldIn.isRemote) {
            return ActionResultType.SUCCESS;
         } else {
            worldIn.setBlockState(pos, blockstate.withValue(EndPortalFrameBlock.EYE, Boolean.valueOf(true)), 2);
            worldIn.notifyNeighborsOfStateChange(pos, Blocks.END_PORTAL_FRAME);
            itemstack.shrink(1);

            for(int i = 0; i < 16; ++i) {
               // x and z land 5/16 to 11/16 into the block, e.g. nextFloat 0.5 gives 8/16, and y
               // sits at 13/16 of its height.
               double d0 = (double)((float)pos.getX() + (5.0F + random.nextFloat() * 6.0F) / 16.0F);
               double d1 = (double)((float)pos.getY() + 0.8125F);
               double d2 = (double)((float)pos.getZ() + (5.0F + random.nextFloat() * 6.0F) / 16.0F);
               double d3 = 0.0D;
               double d4 = 0.0D;
               double d5 = 0.0D;
               worldIn.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }

            worldIn.playSound((AbstractPlayer)null, pos, SoundEvents.BLOCK_END_PORTAL_FRAME_FILL, SoundCategory.BLOCKS, 1.0F, 1.0F);
            // A null result means the pattern did not match, so no portal is made.
            BlockPattern.PatternOrientation blockpattern$patternhelper = EndPortalFrameBlock.getPortalPattern().find(worldIn, pos);
            if (blockpattern$patternhelper != null) {
               // Shifts the found corner by -3 on x and z to reach the first interior block; the
               // loops then fill j and k from 0 to 2.
               BlockPos blockpos = blockpattern$patternhelper.getFrontTopLeft().addInt(-3, 0, -3);

               for(int j = 0; j < 3; ++j) {
                  for(int k = 0; k < 3; ++k) {
                     worldIn.setBlockState(blockpos.addInt(j, 0, k), Blocks.END_PORTAL.getDefaultState(), 2);
                  }
               }

               worldIn.playEvent(1038, blockpos.addInt(1, 0, 1), 0);
            }

            return ActionResultType.SUCCESS;
         }
      } else {
         return ActionResultType.FAIL;
      }
   }

   /**
    * Called to trigger the item's "innate" right click behavior. To handle when this item is used on a Block, see
    * {@link #onItemUse}.
    */
   @Override
   public ActionResult<ItemStack> onItemRightClick(World worldIn, AbstractPlayer playerIn, Hand handIn) {
      ItemStack itemstack = playerIn.getHeldItemFromHand(handIn);
      RayTraceResult raytraceresult = rayTrace(worldIn, playerIn, false);
      // Looking at a portal frame yields PASS and leaves the stack alone.
      if (raytraceresult != null && raytraceresult.type == HitResultType.BLOCK && worldIn.getBlockState(raytraceresult.getBlockPos()).getBlock() == Blocks.END_PORTAL_FRAME) {
         return new ActionResult<>(ActionResultType.PASS, itemstack);
      } else {
         playerIn.setActiveHand(handIn);
         if (!worldIn.isRemote) {
        	core.World2 serverworld = (core.World2)worldIn;
            BlockPos blockpos = serverworld.getChunkProvider().findNearestStructure(worldIn, "Stronghold", new BlockPos(playerIn), false);
            // Without a stronghold nothing is spawned or used, and the method still returns
            // SUCCESS below.
            if (blockpos != null) {
               EntityEyeOfEnder eyeofender = new EntityEyeOfEnder(worldIn, playerIn.posX, playerIn.posY + playerIn.height / 2.0F, playerIn.posZ);
               eyeofender.setTargetBlock(blockpos);
               worldIn.spawnEntity(eyeofender);
               if (playerIn instanceof ServerPlayer) {
                  Criteria.USED_ENDER_EYE.trigger((ServerPlayer)playerIn, blockpos);
               }

               // Pitch is 0.4 divided by a value from 0.8 to 1.2, giving about 0.33 to 0.5.
               worldIn.playSound((AbstractPlayer)null, playerIn.posX, playerIn.posY, playerIn.posZ, SoundEvents.ENTITY_ENDER_EYE_LAUNCH, SoundCategory.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
               worldIn.playEvent((AbstractPlayer)null, 1003, new BlockPos(playerIn), 0);
               if (!playerIn.abilities.isCreativeMode) {
                  itemstack.shrink(1);
               }

               playerIn.addStat(StatList.getObjectUseStats(this));
               return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
            }
         }

         return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
      }
   }
}
