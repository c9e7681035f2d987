// Stand-in: a block model element's face under another name (joined to ChunkRecord).
package app.core;

public class BlockPartFace extends ChunkRecord {
   public BlockPartFace(Direction cullFace, int index, String texture, TextureUvs settings) {
      super(cullFace, index, texture, settings);
   }
}
