// The client's event before a block is rendered.
package app.core;

public class BlockUseContext implements Marker2 {
   public BlockState state;
   public BlockPos pos;
   public BlockAccess world;
   public BufferBuilder buffer;

   public BlockUseContext(BlockState state, BlockPos pos, BlockAccess world, BufferBuilder buffer) {
      this.state = state;
      this.pos = pos;
      this.world = world;
      this.buffer = buffer;
   }
}
