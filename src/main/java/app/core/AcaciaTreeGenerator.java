/*
 * Grows one acacia-style tree at a position. generate first checks a clearance volume and the
 * ground below, then builds a trunk that may bend sideways and puts a wide leaf canopy at its top.
 * It sometimes adds a second branch with a smaller canopy. Logs and leaves only replace air or
 * existing leaves, and both are written through placeBlockWithFlags from the base class. The two
 * block states are built once in static fields and shared by every call.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class AcaciaTreeGenerator extends AbstractPlaceBlock {
   private static final BlockState LOG_STATE = Blocks.LOG2.getDefaultState().withValue(LogBlock.WOOD_VARIANT, WoodType.ACACIA);
   private static final BlockState LEAVES_STATE = Blocks.LEAVES2.getDefaultState().withValue(LeafBlock.VARIANT, WoodType.ACACIA).withValue(TransparentLeafBlock.CHECK_DECAY, false);

   public AcaciaTreeGenerator(boolean notify) {
      super(notify);
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      // Trunk height is 5 to 9, two 0..2 rolls plus 5, so middle heights come up more often than
      // the extremes.
      int i = random.nextInt(3) + random.nextInt(3) + 5;
      boolean flag = true;
      // The base must be at least 1, and the block one above the trunk top must be at most 256;
      // otherwise nothing is placed.
      if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256) {
         // Each layer from the base to one above the top is scanned in a square of radius 0 at the
         // base, 1 in the middle and 2 for the top three layers. For example, base 64 and height 5
         // check a single block at 64, a 3x3 at 65 to 67 and a 5x5 at 68 to 70.
         for(int j = pos.getY(); j <= pos.getY() + 1 + i; ++j) {
            int k = 1;
            if (j == pos.getY()) {
               k = 0;
            }

            if (j >= pos.getY() + 1 + i - 2) {
               k = 2;
            }

            MutableBlockPos iterBlockPos = new MutableBlockPos();

            for(int l = pos.getX() - k; l <= pos.getX() + k && flag; ++l) {
               for(int i1 = pos.getZ() - k; i1 <= pos.getZ() + k && flag; ++i1) {
                  if (j >= 0 && j < 256) {
                     if (!canPlaceOn(world.getBlockState(iterBlockPos.setPos(l, j, i1)).getBlock())) {
                        flag = false;
                     }
                  } else {
                     flag = false;
                  }
               }
            }
         }

         if (!flag) {
            return false;
         } else {
            Block block = world.getBlockState(pos.down()).getBlock();
            // Besides needing grass or dirt below, this rejects bases at 255 minus the height or
            // higher, so the base may be at most 254 minus the height.
            if ((block != Blocks.GRASS && block != Blocks.DIRT) || pos.getY() >= 256 - i - 1) {
               return false;
            } else {
               this.placeDefaultBlock(world, pos.down());
               Direction enumfacing = FacingPlane.HORIZONTAL.getRandomFacing(random);
               // The trunk starts bending at level j2, which is between the height minus 4 and the
               // height minus 1. It then shifts k2 times, 1 to 3, by one block per level toward
               // enumfacing.
               int j2 = i - random.nextInt(4) - 1;
               int k2 = 3 - random.nextInt(3);
               int l2 = pos.getX();
               int i3 = pos.getZ();
               int j1 = 0;

               // With height 7, j2 of 4 and k2 of 2, levels 0 to 3 stand over the base, and levels
               // 4 and 5 step one and two blocks over. Level 6 keeps the two-block offset because
               // k2 has run out.
               for(int k1 = 0; k1 < i; ++k1) {
                  int l1 = pos.getY() + k1;
                  if (k1 >= j2 && k2 > 0) {
                     l2 += enumfacing.getXOffset();
                     i3 += enumfacing.getZOffset();
                     --k2;
                  }

                  BlockPos blockpos = new BlockPos(l2, l1, i3);
                  Material material = world.getBlockState(blockpos).getMaterialInfo();
                  // Logs replace only air or leaves. j1 keeps the highest log placed, which anchors
                  // the canopy.
                  if (material == BlockProperties.AIR || material == BlockProperties.LEAVES) {
                     this.placeLog(world, blockpos);
                     j1 = l1;
                  }
               }

               // The main canopy sits on the last trunk column at the highest log placed. It is a
               // 7x7 layer without its four corners, then a 3x3 layer above with one extra leaf
               // two blocks out on each side.
               BlockPos blockpos2 = new BlockPos(l2, j1, i3);

               for(int i4 = -3; i4 <= 3; ++i4) {
                  for(int i2 = -3; i2 <= 3; ++i2) {
                     if (Math.abs(i4) != 3 || Math.abs(i2) != 3) {
                        this.placeLeaves(world, blockpos2.addInt(i4, 0, i2));
                     }
                  }
               }

               blockpos2 = blockpos2.up();

               for(int j4 = -1; j4 <= 1; ++j4) {
                  for(int j3 = -1; j3 <= 1; ++j3) {
                     this.placeLeaves(world, blockpos2.addInt(j4, 0, j3));
                  }
               }

               this.placeLeaves(world, blockpos2.east(2));
               this.placeLeaves(world, blockpos2.west(2));
               this.placeLeaves(world, blockpos2.south(2));
               this.placeLeaves(world, blockpos2.north(2));
               // The optional branch restarts from the base column and is grown only when its
               // random direction differs from the trunk's.
               l2 = pos.getX();
               i3 = pos.getZ();
               Direction enumfacing1 = FacingPlane.HORIZONTAL.getRandomFacing(random);
               if (enumfacing1 != enumfacing) {
                  // The branch begins one or two levels below the bend level and runs 1 to 3
                  // steps, moving one block sideways per level. A step at a level below 1 is still
                  // used up, but it neither shifts nor places anything.
                  int k3 = j2 - random.nextInt(2) - 1;
                  int l3 = 1 + random.nextInt(3);
                  j1 = 0;

                  for(int l4 = k3; l4 < i && l3 > 0; ++l4) {
                     if (l4 >= 1) {
                        int i5 = pos.getY() + l4;
                        l2 += enumfacing1.getXOffset();
                        i3 += enumfacing1.getZOffset();
                        BlockPos blockpos1 = new BlockPos(l2, i5, i3);
                        Material material1 = world.getBlockState(blockpos1).getMaterialInfo();
                        if (material1 == BlockProperties.AIR || material1 == BlockProperties.LEAVES) {
                           this.placeLog(world, blockpos1);
                           j1 = i5;
                        }
                     }

                     --l3;
                  }

                  if (j1 > 0) {
                     BlockPos blockpos3 = new BlockPos(l2, j1, i3);

                     for(int j5 = -2; j5 <= 2; ++j5) {
                        for(int k5 = -2; k5 <= 2; ++k5) {
                           if (Math.abs(j5) != 2 || Math.abs(k5) != 2) {
                              this.placeLeaves(world, blockpos3.addInt(j5, 0, k5));
                           }
                        }
                     }

                     blockpos3 = blockpos3.up();

                     for(int k4 = -1; k4 <= 1; ++k4) {
                        for(int i5 = -1; i5 <= 1; ++i5) {
                           this.placeLeaves(world, blockpos3.addInt(k4, 0, i5));
                        }
                     }
                  }
               }

               return true;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * No material check is made here; the trunk and branch loops do that before calling.
    */
   private void placeLog(World world, BlockPos pos) {
      this.placeBlockWithFlags(world, pos, LOG_STATE);
   }

   /**
    * Leaves also overwrite only air or leaves, so existing blocks keep their place.
    */
   private void placeLeaves(World world, BlockPos pos) {
      Material material = world.getBlockState(pos).getMaterialInfo();
      if (material == BlockProperties.AIR || material == BlockProperties.LEAVES) {
         this.placeBlockWithFlags(world, pos, LEAVES_STATE);
      }

   }
}
