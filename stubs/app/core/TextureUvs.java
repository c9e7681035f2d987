// Stand-in for a block face's texture coordinates (u1, v1, u2, v2 in 0-16) and its rotation in
// degrees; vertex 0 is the top left corner, then counter-clockwise.
package app.core;

public class TextureUvs {
   public float[] uvs;
   public final int rotation;

   public TextureUvs(float[] uvs, int rotation) {
      this.uvs = uvs;
      this.rotation = rotation;
   }

   public float getU(int vertex) {
      int i = this.shiftedIndex(vertex);
      return this.uvs[i != 0 && i != 1 ? 2 : 0];
   }

   public float getV(int vertex) {
      int i = this.shiftedIndex(vertex);
      return this.uvs[i != 0 && i != 3 ? 3 : 1];
   }

   private int shiftedIndex(int vertex) {
      return (vertex + this.rotation / 90) % 4;
   }
}
