/*
 * Shared base for water and lava blocks. It stores a LEVEL from 0 to 15, where levels 8 and above
 * are treated as level 0 for height and flow, and from that level it derives the surface height,
 * flow direction, light, tick rate, particles and lava hardening. calculateFlow sums level
 * differences with the horizontal neighbours into a vector; modifyAcceleration adds that vector to
 * entity motion and getFlowAngle turns it into an angle. Both placement and neighbour changes run
 * tryFormSolid, which turns lava touching water into obsidian or cobblestone. Static helpers map
 * water or lava to its flowing or still block and reject every other material.
 */
package app.core;

import java.util.Iterator;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import ru.justnanix.bebraware.client.event.EventManager;

public abstract class LiquidFlowBlock extends Block {
   /**
    * getLevelHeight and getNormalizedLevel fold levels 8 to 15 onto 0, while getFluidHeight tests
    * only the low three bits, so both 0 and 8 count as full.
    */
   public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);

   protected LiquidFlowBlock(BlockProperties materialIn) {
      super(materialIn);
      this.setDefaultState(BlockDefaults.getBaseState().withValue(LEVEL, Integer.valueOf(0)));
      this.setTickRandomly(true);
   }

   @Override
   public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      // Selection is always a full block regardless of level; the visible surface height comes
      // from getFluidHeight instead.
      return FULL_BLOCK_AABB;
   }

   // Liquids only get a collision box when a listener cancels the collision event.
   @Override
   @Nullable
   public AxisAlignedBox getCollisionBoundingBox(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      StatePosPair coll = new StatePosPair(this, pos);
      EventManager.call(coll);

      if (coll.isCancelled()) {
         return FULL_BLOCK_AABB;
      } else {
         return NULL_AABB;
      }
   }

   @Override
   public boolean canPlaceTorchOnTop(BlockAccess blockAccess, BlockPos pos) {
      return this.material != BlockProperties.LAVA;
   }

   /**
    * Fraction of the block left empty above the surface. Levels 8 and up count as 0, so level 0
    * gives 1/9 and level 7 gives 8/9.
    */
   public static float getLevelHeight(int level) {
      if (level >= 8) {
         level = 0;
      }

      return (float)(level + 1) / 9.0F;
   }

   /**
    * Returns LEVEL for a state of this same material, or -1 for any other material; callers use -1
    * to mean "not this liquid".
    */
   protected int getSameFluidLevel(BlockState state) {
      return state.getMaterialInfo() == this.material ? state.getValue(LEVEL).intValue() : -1;
   }

   /**
    * Like getSameFluidLevel, but maps levels 8 to 15 onto 0; the -1 for other materials passes
    * through unchanged.
    */
   protected int getNormalizedLevel(BlockState state) {
      int level = this.getSameFluidLevel(state);
      return level >= 8 ? 0 : level;
   }

   @Override
   public boolean isPassable(BlockState state) {
      return false;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public boolean shouldSideBeRendered(BlockState state, boolean hitIfLiquid) {
      // True only when hitIfLiquid is set and LEVEL is exactly 0. Levels 8 and up, although
      // treated as 0 elsewhere, do not qualify here.
      return hitIfLiquid && state.getValue(LEVEL).intValue() == 0;
   }

   /**
    * A neighbour of the same liquid never blocks and anything on UP always does. ICE, stairs and
    * excluded blocks never block; anything else blocks only with a SOLID face.
    */
   private boolean isBlockingSide(BlockAccess blockAccess, BlockPos pos, Direction side) {
      BlockState state = blockAccess.getBlockState(pos);
      Block block = state.getBlock();
      BlockProperties material = state.getMaterialInfo();

      if (material == this.material) {
         return false;
      } else if (side == Direction.UP) {
         return true;
      } else if (material == BlockProperties.ICE) {
         return false;
      } else {
         boolean excluded = isExcludedBlock(block) || block instanceof BlockStairs;

         return !excluded && state.getFaceShape(blockAccess, pos, side) == FaceShape.SOLID;
      }
   }

   @Override
   public boolean isSideSolid(BlockState state, BlockAccess blockAccess, BlockPos pos, Direction side) {
      // Similar to isBlockingSide, but it reads the neighbour in the given direction and, for
      // sides other than UP, falls back to the superclass instead of checking face shapes.
      return blockAccess.getBlockState(pos.offset(side)).getMaterialInfo() == this.material ? false : (side == Direction.UP ? true : super.isSideSolid(state, blockAccess, pos, side));
   }

   /**
    * Scans the 3x3 area at the same height, including pos itself, and stops at the first block of
    * another material that is not a full block.
    */
   public boolean hasNearbySolid(BlockAccess blockAccess, BlockPos pos) {
      for(int i = -1; i <= 1; ++i) {
         for(int j = -1; j <= 1; ++j) {
            BlockState state = blockAccess.getBlockState(pos.addInt(i, 0, j));

            if (state.getMaterialInfo() != this.material && !state.isTransparentBlock()) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public EnumBlockRenderType getRenderType(BlockState state) {
      return EnumBlockRenderType.LIQUID;
   }

   @Override
   public Item getItemDropped(BlockState state, Random rand, int fortune) {
      return Items.AIR;
   }

   @Override
   public int quantityDropped(Random rand) {
      return 0;
   }

   /**
    * A neighbour with a higher level has a lower surface, so the flow points toward it. Example:
    * this block at level 2 and an east neighbour at level 5 give diff 3, which adds +3 to x.
    */
   protected Vec3 calculateFlow(BlockAccess blockAccess, BlockPos pos, BlockState state) {
      double flowX = 0.0D;
      double flowY = 0.0D;
      double flowZ = 0.0D;
      int level = this.getNormalizedLevel(state);
      // The pooled position is reused for every neighbour in both loops and is released just
      // before returning.
      PooledMutableBlockPos mutablePos = PooledMutableBlockPos.retain();
      Iterator<Direction> iterator = FacingPlane.HORIZONTAL.iterator();

      while(iterator.hasNext()) {
         Direction facing = iterator.next();
         mutablePos.setPosFromVec(pos).setPosFromRotation(facing);
         int neighborLevel = this.getNormalizedLevel(blockAccess.getBlockState(mutablePos));

         // A neighbour that is neither this liquid nor solid lets the liquid drop, so the block
         // below it is checked against level - 8, a pull 8 stronger than a same-height neighbour.
         // Example: level 3 with level 0 below the neighbour gives 0 - (-5) = 5.
         if (neighborLevel < 0) {
            if (!blockAccess.getBlockState(mutablePos).getMaterialInfo().isSolid()) {
               neighborLevel = this.getNormalizedLevel(blockAccess.getBlockState(mutablePos.down()));

               if (neighborLevel >= 0) {
                  int diff = neighborLevel - (level - 8);
                  flowX += (double)(facing.getXOffset() * diff);
                  flowY += (double)(facing.getYOffset() * diff);
                  flowZ += (double)(facing.getZOffset() * diff);
               }
            }
         } else if (neighborLevel >= 0) {
            int diff = neighborLevel - level;
            flowX += (double)(facing.getXOffset() * diff);
            flowY += (double)(facing.getYOffset() * diff);
            flowZ += (double)(facing.getZOffset() * diff);
         }
      }

      Vec3 flow = new Vec3(flowX, flowY, flowZ);

      // This check reads the raw LEVEL, so only levels 8 and up look for blocking sides. The first
      // blocking neighbour, or the block above one, normalizes the flow and adds -6 to y, and the
      // loop stops there.
      if (state.getValue(LEVEL).intValue() >= 8) {
         iterator = FacingPlane.HORIZONTAL.iterator();

         while (iterator.hasNext()) {
            Direction facing = iterator.next();
            mutablePos.setPosFromVec(pos).setPosFromRotation(facing);

            if (this.isBlockingSide(blockAccess, mutablePos, facing) || this.isBlockingSide(blockAccess, mutablePos.up(), facing)) {
               flow = flow.normalize().addVector(0.0D, -6.0D, 0.0D);
               break;
            }
         }
      }

      mutablePos.release();
      return flow.normalize();
   }

   @Override
   public Vec3 modifyAcceleration(World world, BlockPos pos, Entity entity, Vec3 motion) {
      // Called per entity update; the flow is recomputed from world state on every call.
      return motion.add(this.calculateFlow(world, pos, world.getBlockState(pos)));
   }

   @Override
   public int tickRate(World world) {
      // Water ticks every 5, lava every 10 or 30 depending on world.provider.$ke(), and any other
      // material gets 0.
      if (this.material == BlockProperties.WATER) {
         return 5;
      } else if (this.material == BlockProperties.LAVA) {
         return world.provider.$ke() ? 10 : 30;
      } else {
         return 0;
      }
   }

   @Override
   public int getPackedLight(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      // Packed light holds block light in the low byte and sky light in bits 16 to 23, and each
      // channel takes the brighter of this block and the block above. Example: 0xA00030 here and
      // 0x500080 above gives 0xA00080.
      int light = blockAccess.getCombinedLight(pos, 0);
      int lightAbove = blockAccess.getCombinedLight(pos.up(), 0);
      int block = light & 255;
      int blockAbove = lightAbove & 255;
      int sky = light >> 16 & 255;
      int skyAbove = lightAbove >> 16 & 255;
      return (block > blockAbove ? block : blockAbove) | (sky > skyAbove ? sky : skyAbove) << 16;
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      // Water is drawn in the translucent layer; lava and any other material use the solid layer.
      return this.material == BlockProperties.WATER ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.SOLID;
   }

   @Override
   public void randomDisplayTick(BlockState state, World world, BlockPos pos, Random rand) {
      double x = (double)pos.getX();
      double y = (double)pos.getY();
      double z = (double)pos.getZ();

      if (this.material == BlockProperties.WATER) {
         // Water at levels 1 to 7 plays its ambient sound on a 1 in 64 roll; level 0 or levels 8
         // and up instead spawn a suspended particle on a 1 in 10 roll.
         int level = state.getValue(LEVEL).intValue();

         if (level > 0 && level < 8) {
            if (rand.nextInt(64) == 0) {
               world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, SoundEvents.WATER_AMBIENT, SoundCategory.BLOCKS, rand.nextFloat() * 0.25F + 0.75F, rand.nextFloat() + 0.5F, false);
            }
         } else if (rand.nextInt(10) == 0) {
            world.spawnParticle(EnumParticleTypes.SUSPENDED, x + (double)rand.nextFloat(), y + (double)rand.nextFloat(), z + (double)rand.nextFloat(), 0.0D, 0.0D, 0.0D);
         }
      }

      // Lava needs air above that is not side-solid. A 1 in 100 roll spawns a pop particle and
      // sound at a random x/z, at the top of the state's collision box; a separate 1 in 200 roll
      // plays the ambient sound at the block corner.
      if (this.material == BlockProperties.LAVA && world.getBlockState(pos.up()).getMaterialInfo() == BlockProperties.AIR && !world.getBlockState(pos.up()).isSideSolid()) {
         if (rand.nextInt(100) == 0) {
            double popX = x + (double)rand.nextFloat();
            double popY = y + state.getCollisionBoundingBox(world, pos).maxY;
            double popZ = z + (double)rand.nextFloat();
            world.spawnParticle(EnumParticleTypes.LAVA, popX, popY, popZ, 0.0D, 0.0D, 0.0D);
            world.playSound(popX, popY, popZ, SoundEvents.LAVA_POP, SoundCategory.BLOCKS, 0.2F + rand.nextFloat() * 0.2F, 0.9F + rand.nextFloat() * 0.15F, false);
         }

         if (rand.nextInt(200) == 0) {
            world.playSound(x, y, z, SoundEvents.LAVA_AMBIENT, SoundCategory.BLOCKS, 0.2F + rand.nextFloat() * 0.2F, 0.9F + rand.nextFloat() * 0.15F, false);
         }
      }

      // Needs a full cube directly below and a non-solid, non-liquid block two below. A drip is
      // placed just under the cube, at y - 1.05.
      if (rand.nextInt(10) == 0 && world.getBlockState(pos.down()).isNormalCubeFullBlock()) {
         BlockProperties material = world.getBlockState(pos.downBy(2)).getMaterialInfo();

         if (!material.isSolid() && !material.isLiquid()) {
            double dripX = x + (double)rand.nextFloat();
            double dripY = y - 1.05D;
            double dripZ = z + (double)rand.nextFloat();

            // Water gets water drips; lava, and any other material, gets lava drips.
            if (this.material == BlockProperties.WATER) {
               world.spawnParticle(EnumParticleTypes.DRIP_WATER, dripX, dripY, dripZ, 0.0D, 0.0D, 0.0D);
            } else {
               world.spawnParticle(EnumParticleTypes.DRIP_LAVA, dripX, dripY, dripZ, 0.0D, 0.0D, 0.0D);
            }
         }
      }
   }

   /**
    * Returns -1000 as a no-horizontal-flow marker when x and z are both zero; otherwise atan2(z,
    * x) - pi/2, so flow along +x gives -pi/2. The flowing-block lookup throws for materials other
    * than water or lava.
    */
   public static float getFlowAngle(BlockAccess blockAccess, BlockPos pos, BlockProperties material, BlockState state) {
      Vec3 flow = getFlowingBlock(material).calculateFlow(blockAccess, pos, state);
      return flow.xCoord == 0.0D && flow.zCoord == 0.0D ? -1000.0F : (float)MathHelper.atan2(flow.zCoord, flow.xCoord) - ((float)Math.PI / 2F);
   }

   @Override
   public void onBlockAdded(World world, BlockPos pos, BlockState state) {
      // Both placement and every neighbour change run the lava hardening check; the boolean result
      // is discarded.
      this.tryFormSolid(world, pos, state);
   }

   @Override
   public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
      this.tryFormSolid(world, pos, state);
   }

   public boolean tryFormSolid(World world, BlockPos pos, BlockState state) {
      // Only lava hardens. The loop checks the five directions other than DOWN for water and stops
      // at the first match. Level 0 becomes obsidian and levels 1 to 4 become cobblestone; levels
      // 5 and up stay lava and return false.
      if (this.material == BlockProperties.LAVA) {
         boolean touchesWater = false;
         Direction[] facings = Direction.values();
         int count = facings.length;

         for(int j = 0; j < count; ++j) {
            Direction facing = facings[j];

            if (facing != Direction.DOWN && world.getBlockState(pos.offset(facing)).getMaterialInfo() == BlockProperties.WATER) {
               touchesWater = true;
               break;
            }
         }

         if (touchesWater) {
            Integer level = state.getValue(LEVEL);

            if (level.intValue() == 0) {
               world.setBlockState(pos, Blocks.OBSIDIAN.getDefaultState());
               this.playFizzEffect(world, pos);
               return true;
            }

            if (level.intValue() <= 4) {
               world.setBlockState(pos, Blocks.COBBLESTONE.getDefaultState());
               this.playFizzEffect(world, pos);
               return true;
            }
         }
      }

      return false;
   }

   protected void playFizzEffect(World world, BlockPos pos) {
      double x = (double)pos.getX();
      double y = (double)pos.getY();
      double z = (double)pos.getZ();
      // Pitch is 2.6 plus a random offset in (-0.8, 0.8), from the difference of two nextFloat
      // calls times 0.8.
      world.playSound((AbstractPlayer)null, pos, SoundEvents.EXTINGUISH, SoundCategory.BLOCKS, 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

      // Eight large smoke particles appear 1.2 above the block base, at random x/z within the
      // block.
      for(int i = 0; i < 8; ++i) {
         world.spawnParticle(EnumParticleTypes.SMOKE_LARGE, x + Math.random(), y + 1.2D, z + Math.random(), 0.0D, 0.0D, 0.0D);
      }
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Metadata becomes LEVEL directly; getMetaFromState is the exact inverse.
      return this.getDefaultState().withValue(LEVEL, Integer.valueOf(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(LEVEL).intValue();
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, LEVEL);
   }

   /**
    * Throws IllegalArgumentException for any material other than water or lava.
    */
   public static FlowingLiquidBlock getFlowingBlock(BlockProperties material) {
      if (material == BlockProperties.WATER) {
         return Blocks.FLOWING_WATER;
      } else if (material == BlockProperties.LAVA) {
         return Blocks.FLOWING_LAVA;
      } else {
         throw new IllegalArgumentException("Invalid material");
      }
   }

   public static StillLiquidBlock getStillBlock(BlockProperties material) {
      if (material == BlockProperties.WATER) {
         return Blocks.WATER;
      } else if (material == BlockProperties.LAVA) {
         return Blocks.LAVA;
      } else {
         throw new IllegalArgumentException("Invalid material");
      }
   }

   /**
    * Level 0 or 8 with water directly above counts as a full block (1.0), even for lava, since the
    * check names WATER. Otherwise the height is 1 - getLevelHeight, so level 3 gives 1 - 4/9 ≈
    * 0.556.
    */
   public static float getFluidHeight(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      int level = ((Integer)state.getValue(LEVEL)).intValue();
      return (level & 7) == 0 && blockAccess.getBlockState(pos.up()).getMaterialInfo() == BlockProperties.WATER ? 1.0F : 1.0F - getLevelHeight(level);
   }

   /**
    * Block y plus the fluid height; for example, y 64 at level 0 with air above gives 64 + 8/9.
    */
   public static float getFluidSurface(BlockState state, BlockAccess blockAccess, BlockPos pos) {
      return (float)pos.getY() + getFluidHeight(state, blockAccess, pos);
   }

   @Override
   public FaceShape getFaceShape(BlockAccess blockAccess, BlockState state, BlockPos pos, Direction side) {
      // Every face reports UNDEFINED, whatever the level or side.
      return FaceShape.UNDEFINED;
   }
}
