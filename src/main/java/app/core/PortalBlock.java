/*
 * Models a thin, translucent block with no collision box, lying along X or Z as held in AXIS and
 * saved as metadata. PortalShape governs it: tryCreatePortal fills a shape that checks out on X,
 * else on Z, and onNeighborChanged turns the block to air once the shape for its own axis fails.
 * Touching entities that neither ride nor are ridden get setInPortal. Random ticks in a surface
 * world may spawn a PigZombie on the floor below. findPortalSize rebuilds the shape and picks the
 * side of the plane with fewer blocks in front of it.
 */
package app.core;

import com.google.common.cache.LoadingCache;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PortalBlock extends ConnectingBlock {
   /**
    * Only X and Z are allowed, and the bounding boxes, meta mapping and rotation handle just these
    * two.
    */
   public static final PropertyEnum<Axis> AXIS = PropertyEnum.create("axis", Axis.class, new Axis[]{Axis.X, Axis.Z});
   /**
    * Each box is full height and 0.25 thick (0.375 to 0.625) across the axis it does not run
    * along; CENTER_BOX is thin on both horizontal axes.
    */
   protected static final AxisAlignedBox X_AXIS_BOX = new AxisAlignedBox(0.0D, 0.0D, 0.375D, 1.0D, 1.0D, 0.625D);
   protected static final AxisAlignedBox Z_AXIS_BOX = new AxisAlignedBox(0.375D, 0.0D, 0.0D, 0.625D, 1.0D, 1.0D);
   protected static final AxisAlignedBox CENTER_BOX = new AxisAlignedBox(0.375D, 0.0D, 0.375D, 0.625D, 1.0D, 0.625D);

   public PortalBlock() {
      super(Material.PORTAL, false);
      this.setDefaultState(BlockDefaults.getDefaultState().withValue(AXIS, Axis.X));
      // Random ticks are what drive the mob spawning in randomTick.
      this.setTickRandomly(true);
   }

   @Override
   public AxisAlignedBox getBoundingBox(BlockState state, BlockAccess source, BlockPos pos) {
      switch(state.getValue(AXIS)) {
      case X:
         return X_AXIS_BOX;
      case Z:
         return Z_AXIS_BOX;
      // Only reached for a value other than X or Z, which AXIS does not allow.
      default:
         return CENTER_BOX;
      }
   }

   @Override
   public void randomTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      super.randomTick(worldIn, pos, state, rand);
      // Runs only in a surface world with doMobSpawning on, with a chance of difficultyId in 2000
      // per random tick: id 3 gives 3/2000, and id 0 never spawns.
      if (worldIn.dimension.isSurfaceWorld() && worldIn.getGameRules().getBoolean("doMobSpawning") && rand.nextInt(2000) < worldIn.getDifficulty().getDifficultyId()) {
         // i keeps the portal's starting height. The loop below moves blockpos down from the
         // portal until it reaches a normal full cube or y 0.
         int i = pos.getY();
         BlockPos blockpos;
         // walk down until a solid block or the bottom of the world is reached
         for(blockpos = pos; !worldIn.getBlockState(blockpos).isNormalCubeFullBlock() && blockpos.getY() > 0; blockpos = blockpos.down()) {
         }

         // i is the portal's own Y, not the found floor. The mob is centred 1.1 above the floor,
         // and only if the block over the floor is not a normal cube.
         if (i > 0 && !worldIn.getBlockState(blockpos.up()).isAir()) {
            // Centres the mob on the floor block horizontally and 1.1 above its base: a floor at
            // (10, 63, -4) gives (10.5, 64.1, -3.5).
            Entity entity = SpawnEggItem2.spawnCreature(worldIn, EntityRegistry2.getEntityId(PigZombie.class), (double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 1.1D, (double)blockpos.getZ() + 0.5D);
            // spawnCreature can return null, in which case the random yaw is skipped.
            if (entity != null) {
               entity.rotationYaw = entity.getRandomYaw();
            }
         }
      }

   }

   @Override
   @Nullable
   public AxisAlignedBox getCollisionBoundingBox(BlockState blockState, BlockAccess worldIn, BlockPos pos) {
      // NULL_BOX leaves the block without any collision box.
      return NULL_BOX;
   }

   /**
    * X maps to 1, Z to 2 and anything else to 0. getStateFromMeta reads only 2 as Z, so 0 and 1
    * both decode to X and the X/Z round trip holds.
    */
   public static int axisToMeta(Axis axis) {
      if (axis == Axis.X) {
         return 1;
      } else {
         return axis == Axis.Z ? 2 : 0;
      }
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   /**
    * X is tried before Z, so a position that fits both fills along X. A shape qualifies only with
    * obsidianCount 0, whereas onNeighborChanged keeps blocks only while obsidianCount reaches
    * width*height.
    */
   public boolean tryCreatePortal(World worldIn, BlockPos pos) {
      PortalShape portalshape = new PortalShape(worldIn, pos, Axis.X);
      if (portalshape.isValid() && portalshape.obsidianCount == 0) {
         portalshape.fillPortal();
         return true;
      } else {
         PortalShape portalshape1 = new PortalShape(worldIn, pos, Axis.Z);
         if (portalshape1.isValid() && portalshape1.obsidianCount == 0) {
            portalshape1.fillPortal();
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void onNeighborChanged(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
      Axis axis = state.getValue(AXIS);
      // The block survives only when the shape is valid and obsidianCount is at least
      // width*height, e.g. at least 6 for a shape 2 wide and 3 high; otherwise it becomes air.
      if (axis == Axis.X) {
         PortalShape portalshape = new PortalShape(worldIn, pos, Axis.X);
         if (!portalshape.isValid() || portalshape.obsidianCount < portalshape.width * portalshape.height) {
            worldIn.setBlockState(pos, Blocks.AIR.getDefaultState());
         }
      } else if (axis == Axis.Z) {
         PortalShape portalshape1 = new PortalShape(worldIn, pos, Axis.Z);
         if (!portalshape1.isValid() || portalshape1.obsidianCount < portalshape1.width * portalshape1.height) {
            worldIn.setBlockState(pos, Blocks.AIR.getDefaultState());
         }
      }

   }

   @Override
   public boolean shouldSideBeRendered(BlockState blockState, BlockAccess blockAccess, BlockPos pos, Direction side) {
      // From here pos is the neighbour on the side being drawn, and the flags below inspect the
      // blocks around that neighbour.
      pos = pos.offset(side);
      Axis axis = null;
      // The axis is read and faces culled by it only for a state of this block. For any other
      // state axis stays null and only the neighbour flags decide.
      if (blockState.getBlock() == this) {
         axis = blockState.getValue(AXIS);
         if (axis == null) {
            return false;
         }

         // A Z-axis block draws only its east and west faces, and an X-axis block only north and
         // south, matching the broad sides of its bounding box.
         if (axis == Axis.Z && side != Direction.EAST && side != Direction.WEST) {
            return false;
         }

         if (axis == Axis.X && side != Direction.SOUTH && side != Direction.NORTH) {
            return false;
         }
      }

      // Each flag holds when the block one step from the neighbour in that direction is this block
      // and the one two steps away is not. For an X-axis block drawing NORTH, flag3 checks the
      // block itself and the block south of it, so the face shows whenever that southern block is
      // not a portal.
      boolean flag = blockAccess.getBlockState(pos.west()).getBlock() == this && blockAccess.getBlockState(pos.west(2)).getBlock() != this;
      boolean flag1 = blockAccess.getBlockState(pos.east()).getBlock() == this && blockAccess.getBlockState(pos.east(2)).getBlock() != this;
      boolean flag2 = blockAccess.getBlockState(pos.north()).getBlock() == this && blockAccess.getBlockState(pos.north(2)).getBlock() != this;
      boolean flag3 = blockAccess.getBlockState(pos.south()).getBlock() == this && blockAccess.getBlockState(pos.south(2)).getBlock() != this;
      // flag4 governs the west and east faces and flag5 the north and south ones. An X axis forces
      // flag4 and a Z axis forces flag5.
      boolean flag4 = flag || flag1 || axis == Axis.X;
      boolean flag5 = flag2 || flag3 || axis == Axis.Z;
      if (flag4 && side == Direction.WEST) {
         return true;
      } else if (flag4 && side == Direction.EAST) {
         return true;
      } else if (flag5 && side == Direction.NORTH) {
         return true;
      } else {
         return flag5 && side == Direction.SOUTH;
      }
   }

   @Override
   public int quantityDropped(Random random) {
      return 0;
   }

   @Override
   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.TRANSLUCENT;
   }

   @Override
   public void onEntityCollided(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
      // Entities that are riding, being ridden or whose canUsePortal is false are ignored; the
      // rest get this position through setInPortal.
      if (!entityIn.isRiding() && !entityIn.isBeingRidden() && entityIn.canUsePortal()) {
         entityIn.setInPortal(pos);
      }

   }

   @Override
   public void randomDisplayTick(BlockState state, World worldIn, BlockPos pos, Random rand) {
      // About 1 in 100 display ticks plays the ambient sound at the block centre, at volume 0.5
      // and pitch 0.8 to 1.2.
      if (rand.nextInt(100) == 0) {
         worldIn.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, SoundEvents.PORTAL_AMBIENT, SoundCategory.BLOCKS, 0.5F, rand.nextFloat() * 0.4F + 0.8F, false);
      }

      // Four particles per call, each at a random point in the block with a speed in [-0.25, 0.25)
      // on each axis.
      for(int i = 0; i < 4; ++i) {
         double d0 = (double)((float)pos.getX() + rand.nextFloat());
         double d1 = (double)((float)pos.getY() + rand.nextFloat());
         double d2 = (double)((float)pos.getZ() + rand.nextFloat());
         double d3 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         double d4 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         double d5 = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         // j is -1 or +1 and picks which side of the plane the particle starts on.
         int j = rand.nextInt(2) * 2 - 1;
         // With no portal to the west or east the block is taken as lying along Z. The particle
         // then moves to x+0.5±0.25 with an X speed of up to 2 in direction j; otherwise the same
         // is done on Z.
         if (worldIn.getBlockState(pos.west()).getBlock() != this && worldIn.getBlockState(pos.east()).getBlock() != this) {
            d0 = (double)pos.getX() + 0.5D + 0.25D * (double)j;
            d3 = (double)(rand.nextFloat() * 2.0F * (float)j);
         } else {
            d2 = (double)pos.getZ() + 0.5D + 0.25D * (double)j;
            d5 = (double)(rand.nextFloat() * 2.0F * (float)j);
         }

         worldIn.addParticle(EnumParticleTypes.PORTAL, d0, d1, d2, d3, d4, d5);
      }

   }

   @Override
   public ItemStack getPickBlock(World worldIn, BlockPos pos, BlockState state) {
      return ItemStack.EMPTY;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Only bits 0 and 1 count, and only the value 2 means Z: meta 6 (6&3=2) gives Z, while meta
      // 1 or 3 gives X.
      return this.getDefaultState().withValue(AXIS, (meta & 3) == 2 ? Axis.Z : Axis.X);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return axisToMeta(state.getValue(AXIS));
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rot) {
      // A quarter turn either way swaps X and Z; every other rotation keeps the state.
      switch(rot) {
      case COUNTERCLOCKWISE_90:
      case CLOCKWISE_90:
         switch(state.getValue(AXIS)) {
         case X:
            return state.withValue(AXIS, Axis.Z);
         case Z:
            return state.withValue(AXIS, Axis.X);
         default:
            return state;
         }
      default:
         return state;
      }
   }

   @Override
   protected StateContainer createBlockState() {
      return new StateContainer(this, AXIS);
   }

   /**
    * axis holds the horizontal axis the shape does not use: Z while the X shape is tried, X once
    * the Z shape is used. Facings built from it therefore point across the portal plane.
    */
   public PatternHelper findPortalSize(World worldIn, BlockPos originalPos) {
      Axis axis = Axis.Z;
      PortalShape portalshape = new PortalShape(worldIn, originalPos, Axis.X);
      // One cache serves every pattern built below.
      LoadingCache<BlockPos, CachedBlock> loadingcache = BlockPattern.createCache(worldIn, true);
      if (!portalshape.isValid()) {
         axis = Axis.X;
         portalshape = new PortalShape(worldIn, originalPos, Axis.Z);
      }

      if (!portalshape.isValid()) {
         // Neither axis gives a valid shape, so this returns a 1x1x1 pattern at the start position
         // facing north.
         return new PatternHelper(originalPos, Direction.NORTH, Direction.UP, loadingcache, 1, 1, 1);
      } else {
         // count the non-air blocks in front of each side of the portal
         int[] counts = new int[AxisDirection.values().length];
         Direction facing = portalshape.negativeDirection.rotateCounterClockwise();
         // blockpos is the top of the bottomLeft column, height-1 blocks above bottomLeft.
         BlockPos blockpos = portalshape.bottomLeft.up(portalshape.getHeight() - 1);

         for(AxisDirection axisDirection : AxisDirection.values()) {
            // Each side gets a pattern width by height by 1, facing along axis in that direction.
            // It is anchored at blockpos when facing points the same way, and otherwise width-1
            // blocks along negativeDirection at the other edge.
            PatternHelper patternhelper = new PatternHelper(facing.getAxisDirection() == axisDirection ? blockpos : blockpos.offset(portalshape.negativeDirection, portalshape.getWidth() - 1), Direction.getByAxisDirection(axisDirection, axis), Direction.UP, loadingcache, portalshape.getWidth(), portalshape.getHeight(), 1);

            for(int i = 0; i < portalshape.getWidth(); ++i) {
               for(int j = 0; j < portalshape.getHeight(); ++j) {
                  // Counts cells at depth 1 of the pattern whose state is known and whose material
                  // is not air.
                  CachedBlock blockworldstate = patternhelper.lookup(i, j, 1);
                  if (blockworldstate.getState() != null && blockworldstate.getState().getMaterialInfo() != Material.AIR) {
                     ++counts[axisDirection.ordinal()];
                  }
               }
            }
         }

         // pick the side with the fewest obstructions
         AxisDirection bestDirection = AxisDirection.POSITIVE;

         // Strict < means ties keep POSITIVE, so another side must have strictly fewer blocks to
         // be chosen over it.
         for(AxisDirection candidate : AxisDirection.values()) {
            if (counts[candidate.ordinal()] < counts[bestDirection.ordinal()]) {
               bestDirection = candidate;
            }
         }

         // Built with the same anchor rule as the counting patterns, this time for the chosen
         // side.
         return new PatternHelper(facing.getAxisDirection() == bestDirection ? blockpos : blockpos.offset(portalshape.negativeDirection, portalshape.getWidth() - 1), Direction.getByAxisDirection(bestDirection, axis), Direction.UP, loadingcache, portalshape.getWidth(), portalshape.getHeight(), 1);
      }
   }

   @Override
   public FaceShape getFaceShape(BlockAccess blockAccess, BlockState state, BlockPos pos, Direction side) {
      return FaceShape.UNDEFINED;
   }
}
