// Stand-in for the game's structure bounding box: an inclusive box of block coordinates.
package app.core;

public class StructureBoundingBox {
   public int minX;
   public int minY;
   public int minZ;
   public int maxX;
   public int maxY;
   public int maxZ;

   public StructureBoundingBox() {
   }

   /**
    * Reads the first six entries whatever the array's length, and a shorter array throws; the
    * game's box takes coordinates only from an array of exactly six.
    */
   public StructureBoundingBox(int[] coords) {
      this(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
   }

   public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
      this.minX = minX;
      this.minY = minY;
      this.minZ = minZ;
      this.maxX = maxX;
      this.maxY = maxY;
      this.maxZ = maxZ;
   }

   public static StructureBoundingBox fromBounds(int x1, int y1, int z1, int x2, int y2, int z2) {
      return new StructureBoundingBox(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
   }

   /** A box of the given size at (x, y, z) plus the offset, turned to face the given way. */
   public static StructureBoundingBox createBox(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
      switch (facing) {
      case NORTH:
         return new StructureBoundingBox(x + offX, y + offY, z - sizeZ + 1 + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + offZ);
      case SOUTH:
         return new StructureBoundingBox(x + offX, y + offY, z + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + sizeZ - 1 + offZ);
      case WEST:
         return new StructureBoundingBox(x - sizeZ + 1 + offZ, y + offY, z + offX, x + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
      case EAST:
         return new StructureBoundingBox(x + offZ, y + offY, z + offX, x + sizeZ - 1 + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
      default:
         return new StructureBoundingBox(x + offX, y + offY, z + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + sizeZ - 1 + offZ);
      }
   }

   public static StructureBoundingBox getComponentToAddBoundingBox(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
      return createBox(x, y, z, offX, offY, offZ, sizeX, sizeY, sizeZ, facing);
   }

   public static StructureBoundingBox createRotated(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
      return createBox(x, y, z, offX, offY, offZ, sizeX, sizeY, sizeZ, facing);
   }

   public static StructureBoundingBox createOriented(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
      return createBox(x, y, z, offX, offY, offZ, sizeX, sizeY, sizeZ, facing);
   }

   public static StructureBoundingBox createComponentBox(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
      return createBox(x, y, z, offX, offY, offZ, sizeX, sizeY, sizeZ, facing);
   }

   public static StructureBoundingBox createBounds(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
      return createBox(x, y, z, offX, offY, offZ, sizeX, sizeY, sizeZ, facing);
   }

   public boolean intersects(StructureBoundingBox other) {
      return this.maxX >= other.minX && this.minX <= other.maxX && this.maxZ >= other.minZ && this.minZ <= other.maxZ && this.maxY >= other.minY && this.minY <= other.maxY;
   }

   public boolean intersectsWith(int minX, int minZ, int maxX, int maxZ) {
      return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
   }

   public void expandTo(StructureBoundingBox other) {
      this.minX = Math.min(this.minX, other.minX);
      this.minY = Math.min(this.minY, other.minY);
      this.minZ = Math.min(this.minZ, other.minZ);
      this.maxX = Math.max(this.maxX, other.maxX);
      this.maxY = Math.max(this.maxY, other.maxY);
      this.maxZ = Math.max(this.maxZ, other.maxZ);
   }

   public void offset(int x, int y, int z) {
      this.minX += x;
      this.minY += y;
      this.minZ += z;
      this.maxX += x;
      this.maxY += y;
      this.maxZ += z;
   }

   public boolean contains(BlockPos pos) {
      return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ && pos.getY() >= this.minY && pos.getY() <= this.maxY;
   }

   public boolean isVecInside(BlockPos pos) {
      return this.contains(pos);
   }

   public int getXSize() {
      return this.maxX - this.minX + 1;
   }

   public int getYSize() {
      return this.maxY - this.minY + 1;
   }

   public int getZSize() {
      return this.maxZ - this.minZ + 1;
   }

   public int[] toIntArray() {
      return new int[] {this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ};
   }

   @Override
   public String toString() {
      return "(" + this.minX + ", " + this.minY + ", " + this.minZ + "; " + this.maxX + ", " + this.maxY + ", " + this.maxZ + ")";
   }
}
