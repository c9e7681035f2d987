// The client's event when a render chunk is placed at a new position.
package app.core;

public class PositionedBlockHolder implements Marker2 {
   public ChunkRender chunk;
   public BlockPos pos;

   public PositionedBlockHolder(ChunkRender chunk, BlockPos pos) {
      this.chunk = chunk;
      this.pos = pos;
   }
}
