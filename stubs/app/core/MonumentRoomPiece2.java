// Stand-in for the game's ocean monument top room: a slab roof over its box with water below; its detailing is the host's.
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class MonumentRoomPiece2 extends VillagePiece2 {
   public MonumentRoomPiece2() {
   }

   public MonumentRoomPiece2(Direction facing, StructureBoundingBox box) {
      super(facing, box);
   }

   @Override
   public boolean addComponentParts(World world, Random random, StructureBoundingBox box) {
      int sizeX = this.boundingBox.getXSize();
      int sizeY = this.boundingBox.getYSize();
      int sizeZ = this.boundingBox.getZSize();
      int width = this.getFacing().getAxis() == Axis.Z ? sizeX : sizeZ;
      int depth = this.getFacing().getAxis() == Axis.Z ? sizeZ : sizeX;
      this.generateBoxOutline(world, box, 0, sizeY - 1, 0, width - 1, sizeY - 1, depth - 1, primaryBlock, primaryBlock, false);
      this.fillArea(world, box, 0, 0, 0, width - 1, sizeY - 2, depth - 1, false);
      return true;
   }
}
