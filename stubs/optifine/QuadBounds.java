// Stand-in for the bounds of a baked quad's four vertices, and whether the quad lies on (or fully
// covers) one side of the block.
package optifine;

import app.core.Direction;

public class QuadBounds {
   private float minX = Float.MAX_VALUE;
   private float minY = Float.MAX_VALUE;
   private float minZ = Float.MAX_VALUE;
   private float maxX = -Float.MAX_VALUE;
   private float maxY = -Float.MAX_VALUE;
   private float maxZ = -Float.MAX_VALUE;

   public QuadBounds(int[] vertexData) {
      int stride = vertexData.length / 4;
      for (int i = 0; i < 4; ++i) {
         int pos = i * stride;
         float x = Float.intBitsToFloat(vertexData[pos]);
         float y = Float.intBitsToFloat(vertexData[pos + 1]);
         float z = Float.intBitsToFloat(vertexData[pos + 2]);
         this.minX = Math.min(this.minX, x);
         this.minY = Math.min(this.minY, y);
         this.minZ = Math.min(this.minZ, z);
         this.maxX = Math.max(this.maxX, x);
         this.maxY = Math.max(this.maxY, y);
         this.maxZ = Math.max(this.maxZ, z);
      }
   }

   public float getMinX() {
      return this.minX;
   }

   public float getMinY() {
      return this.minY;
   }

   public float getMinZ() {
      return this.minZ;
   }

   public float getMaxX() {
      return this.maxX;
   }

   public float getMaxY() {
      return this.maxY;
   }

   public float getMaxZ() {
      return this.maxZ;
   }

   public boolean isFaceQuad(Direction face) {
      switch (face) {
         case DOWN:
            return this.minY == 0.0F && this.maxY == 0.0F;
         case UP:
            return this.minY == 1.0F && this.maxY == 1.0F;
         case NORTH:
            return this.minZ == 0.0F && this.maxZ == 0.0F;
         case SOUTH:
            return this.minZ == 1.0F && this.maxZ == 1.0F;
         case WEST:
            return this.minX == 0.0F && this.maxX == 0.0F;
         default:
            return this.minX == 1.0F && this.maxX == 1.0F;
      }
   }

   public boolean isFullQuad(Direction face) {
      if (!this.isFaceQuad(face)) {
         return false;
      }
      switch (face.getAxis()) {
         case X:
            return this.minY == 0.0F && this.maxY == 1.0F && this.minZ == 0.0F && this.maxZ == 1.0F;
         case Y:
            return this.minX == 0.0F && this.maxX == 1.0F && this.minZ == 0.0F && this.maxZ == 1.0F;
         default:
            return this.minX == 0.0F && this.maxX == 1.0F && this.minY == 0.0F && this.maxY == 1.0F;
      }
   }
}
