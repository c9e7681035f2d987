// Stand-in for the game's village piece base: ground levelling, villagers, the biome's block variant, torches and doors.
package app.core;

import net.minecraft.world.World;

public abstract class VillagePiece extends StructureComponent3 {
   protected int horizontalPos = -1;
   private int villagersSpawned;
   protected int variant;

   public VillagePiece() {
   }

   protected VillagePiece(VillageStart start, int type) {
      super(type);
      if (start != null) {
         this.variant = start.variant;
      }
   }

   @Override
   protected void writeStructureToNBT(CompoundTag tag) {
      tag.putInt("HPos", this.horizontalPos);
      tag.putInt("VCount", this.villagersSpawned);
      tag.putByte("Type", (byte)this.variant);
   }

   @Override
   protected void readStructureFromNBT(CompoundTag tag, StructureTemplateStorage templates) {
      this.horizontalPos = tag.getInt("HPos");
      this.villagersSpawned = tag.getInt("VCount");
      this.variant = tag.getByte("Type");
   }

   /** A box low enough in the world is not usable: it must start above y 10. */
   protected static boolean isValidBox(StructureBoundingBox box) {
      return box != null && box.minY > 10;
   }

   /**
    * The mean height of the topmost non-air block (plus one) over the columns that this piece and
    * the given box share, or -1 when they share none.
    */
   protected int getAverageGroundHeight(World world, StructureBoundingBox box) {
      int total = 0;
      int count = 0;
      for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
         for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
            if (x < box.minX || x > box.maxX || z < box.minZ || z > box.maxZ) {
               continue;
            }
            int y = world.getHeight() - 1;
            while (y > 0 && world.isAirBlock(new BlockPos(x, y, z))) {
               --y;
            }
            total += Math.max(y + 1, world.getSeaLevel());
            ++count;
         }
      }
      return count == 0 ? -1 : total / count;
   }

   /** Settles the piece on the ground once, then lays its floor of width by depth blocks. */
   protected boolean layFloor(World world, StructureBoundingBox box, int width, int depth) {
      if (this.horizontalPos < 0) {
         this.horizontalPos = this.getAverageGroundHeight(world, box);
         if (this.horizontalPos < 0) {
            return true;
         }
         this.boundingBox.offset(0, this.horizontalPos - this.boundingBox.minY, 0);
      }
      BlockState floor = this.applyVariant(Blocks.COBBLESTONE.getDefaultState());
      this.generateBoxOutline(world, box, 0, 0, 0, width - 1, 0, depth - 1, floor, floor, false);
      return true;
   }

   /** Spawns villagers at the given local spot until count have been spawned for this piece. */
   protected void spawnVillagers(World world, StructureBoundingBox box, int x, int y, int z, int count) {
      if (this.villagersSpawned >= count) {
         return;
      }
      for (int i = this.villagersSpawned; i < count; ++i) {
         int wx = this.getXWithOffset(x + i, z);
         int wy = this.getYWithOffset(y);
         int wz = this.getZWithOffset(x + i, z);
         if (!box.contains(new BlockPos(wx, wy, wz))) {
            break;
         }
         ++this.villagersSpawned;
         Villager villager = new Villager(world, this.getSpawnType(i, 0));
         villager.setLocationAndAngles(wx + 0.5D, wy, wz + 0.5D, 0.0F, 0.0F);
         world.spawnEntity(villager);
      }
   }

   /** The profession for the next villager; pieces with a trade of their own override it. */
   protected int getSpawnType(int spawned, int profession) {
      return profession;
   }

   /** Desert villages (variant 1) build with sandstone where others use wood and cobblestone. */
   protected BlockState applyVariant(BlockState state) {
      if (this.variant == 1) {
         Block block = state.getBlock();
         if (block == Blocks.LOG || block == Blocks.LOG2 || block == Blocks.COBBLESTONE || block == Blocks.PLANKS) {
            return Blocks.SANDSTONE.getDefaultState();
         }
         if (block == Blocks.GRAVEL) {
            return Blocks.SANDSTONE.getDefaultState();
         }
      }
      return state;
   }

   /** Sets a torch at the local spot. */
   protected void placeFence(World world, Direction facing, int x, int y, int z, StructureBoundingBox box) {
      this.setBlockState(world, Blocks.TORCH.getDefaultState(), x, y, z, box);
   }

   /** Sets a door at the local spot. */
   protected void placeRoof(World world, StructureBoundingBox box, java.util.Random rand, int x, int y, int z, Direction facing) {
      this.setBlockState(world, Blocks.OAK_DOOR.getDefaultState(), x, y, z, box);
   }
}
