// Stand-in for a block model element's face: the side it is culled by, its tint index, texture
// name and texture coordinates.
package app.core;

public class ChunkRecord {
   public final Direction cullFace;
   public final int index;
   public final String texture;
   public final TextureUvs settings;

   public ChunkRecord(Direction cullFace, int index, String texture, TextureUvs settings) {
      this.cullFace = cullFace;
      this.index = index;
      this.texture = texture;
      this.settings = settings;
   }
}
