// Stand-in for the corners of each block face: for each of a face's four vertices (top left, then
// counter-clockwise seen from outside), which box bounds give its x, y and z.
package app.core;

public enum FaceDirection {
   DOWN(new Dimensions(FacingIds.westId, FacingIds.downId, FacingIds.southId), new Dimensions(FacingIds.westId, FacingIds.downId, FacingIds.northId), new Dimensions(FacingIds.eastId, FacingIds.downId, FacingIds.northId), new Dimensions(FacingIds.eastId, FacingIds.downId, FacingIds.southId)),
   UP(new Dimensions(FacingIds.westId, FacingIds.upId, FacingIds.northId), new Dimensions(FacingIds.westId, FacingIds.upId, FacingIds.southId), new Dimensions(FacingIds.eastId, FacingIds.upId, FacingIds.southId), new Dimensions(FacingIds.eastId, FacingIds.upId, FacingIds.northId)),
   NORTH(new Dimensions(FacingIds.eastId, FacingIds.upId, FacingIds.northId), new Dimensions(FacingIds.eastId, FacingIds.downId, FacingIds.northId), new Dimensions(FacingIds.westId, FacingIds.downId, FacingIds.northId), new Dimensions(FacingIds.westId, FacingIds.upId, FacingIds.northId)),
   SOUTH(new Dimensions(FacingIds.westId, FacingIds.upId, FacingIds.southId), new Dimensions(FacingIds.westId, FacingIds.downId, FacingIds.southId), new Dimensions(FacingIds.eastId, FacingIds.downId, FacingIds.southId), new Dimensions(FacingIds.eastId, FacingIds.upId, FacingIds.southId)),
   WEST(new Dimensions(FacingIds.westId, FacingIds.upId, FacingIds.northId), new Dimensions(FacingIds.westId, FacingIds.downId, FacingIds.northId), new Dimensions(FacingIds.westId, FacingIds.downId, FacingIds.southId), new Dimensions(FacingIds.westId, FacingIds.upId, FacingIds.southId)),
   EAST(new Dimensions(FacingIds.eastId, FacingIds.upId, FacingIds.southId), new Dimensions(FacingIds.eastId, FacingIds.downId, FacingIds.southId), new Dimensions(FacingIds.eastId, FacingIds.downId, FacingIds.northId), new Dimensions(FacingIds.eastId, FacingIds.upId, FacingIds.northId));

   private final Dimensions[] corners;

   private FaceDirection(Dimensions... corners) {
      this.corners = corners;
   }

   public static FaceDirection fromFacing(Direction facing) {
      return valueOf(facing.name());
   }

   public Dimensions getCorner(int index) {
      return this.corners[index];
   }

   public static class Dimensions {
      public final int sizeX;
      public final int sizeY;
      public final int sizeZ;

      Dimensions(int x, int y, int z) {
         this.sizeX = x;
         this.sizeY = y;
         this.sizeZ = z;
      }
   }
}
