// Stand-in for the game's stronghold piece base: the entry doorway, its kinds, and attaching the next piece ahead or to either side.
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public abstract class DoorStructurePiece extends StructureComponent3 {
   protected DoorType entryDoor = DoorType.OPENING;

   public DoorStructurePiece() {
   }

   protected DoorStructurePiece(int type) {
      super(type);
   }

   @Override
   protected void writeStructureToNBT(CompoundTag tag) {
      tag.putString("EntryDoor", this.entryDoor.name());
   }

   @Override
   protected void readStructureFromNBT(CompoundTag tag, StructureTemplateStorage templates) {
      this.entryDoor = DoorType.valueOf(tag.getString("EntryDoor"));
   }

   protected DoorType randomDoorType(Random rand) {
      // Each of the four kinds is equally likely here, unlike the game, which draws from five
      // cases, two of them an open doorway.
      return DoorType.values()[rand.nextInt(DoorType.values().length)];
   }

   protected static boolean isValidBounds(StructureBoundingBox box) {
      return box != null && box.minY > 10;
   }

   /** A 3 by 3 doorway at the local spot: open, or holding a door or bars in its middle. */
   protected void placeDoorBlocks(World world, Random rand, StructureBoundingBox box, DoorType door, int x, int y, int z) {
      this.fillWithBlocks(world, box, x, y, z, x + 2, y + 2, z);
      switch (door) {
      case WOOD_DOOR:
         // Only the lower half of the door is placed here, unlike the game, which places both
         // halves.
         this.setBlockState(world, Blocks.OAK_DOOR.getDefaultState(), x + 1, y, z, box);
         break;
      case GRATES:
         this.setBlockState(world, Blocks.IRON_BARS.getDefaultState(), x + 1, y, z, box);
         this.setBlockState(world, Blocks.IRON_BARS.getDefaultState(), x + 1, y + 1, z, box);
         break;
      case IRON_DOOR:
         // This also places only the lower half, unlike the game, which places both halves and a
         // stone button on each side of the doorway.
         this.setBlockState(world, Blocks.IRON_DOOR.getDefaultState(), x + 1, y, z, box);
         break;
      default:
         break;
      }
   }

   /** The next piece straight ahead, offX across and offY up from this piece's corner. */
   protected StructureComponent3 createNorthSouthPiece(StructureComponent start, List<StructureComponent3> pieces, Random rand, int offX, int offY) {
      Direction facing = this.getFacing();
      if (facing == null) {
         return null;
      }
      switch (facing) {
      case NORTH:
         return start.generateNext(pieces, rand, this.boundingBox.minX + offX, this.boundingBox.minY + offY, this.boundingBox.minZ - 1, facing, this.getComponentType());
      case SOUTH:
         return start.generateNext(pieces, rand, this.boundingBox.minX + offX, this.boundingBox.minY + offY, this.boundingBox.maxZ + 1, facing, this.getComponentType());
      case WEST:
         return start.generateNext(pieces, rand, this.boundingBox.minX - 1, this.boundingBox.minY + offY, this.boundingBox.minZ + offX, facing, this.getComponentType());
      default:
         return start.generateNext(pieces, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + offY, this.boundingBox.minZ + offX, facing, this.getComponentType());
      }
   }

   /** The next piece off the west (or north) side. */
   protected StructureComponent3 createWestEastPiece(StructureComponent start, List<StructureComponent3> pieces, Random rand, int offY, int offZ) {
      Direction facing = this.getFacing();
      if (facing == null) {
         return null;
      }
      if (facing.getAxis() == Axis.Z) {
         return start.generateNext(pieces, rand, this.boundingBox.minX - 1, this.boundingBox.minY + offY, this.boundingBox.minZ + offZ, Direction.WEST, this.getComponentType());
      }
      return start.generateNext(pieces, rand, this.boundingBox.minX + offZ, this.boundingBox.minY + offY, this.boundingBox.minZ - 1, Direction.NORTH, this.getComponentType());
   }

   /** The next piece off the east (or south) side. */
   protected StructureComponent3 createAltEastPiece(StructureComponent start, List<StructureComponent3> pieces, Random rand, int offY, int offZ) {
      Direction facing = this.getFacing();
      if (facing == null) {
         return null;
      }
      if (facing.getAxis() == Axis.Z) {
         return start.generateNext(pieces, rand, this.boundingBox.maxX + 1, this.boundingBox.minY + offY, this.boundingBox.minZ + offZ, Direction.EAST, this.getComponentType());
      }
      return start.generateNext(pieces, rand, this.boundingBox.minX + offZ, this.boundingBox.minY + offY, this.boundingBox.maxZ + 1, Direction.SOUTH, this.getComponentType());
   }
}
