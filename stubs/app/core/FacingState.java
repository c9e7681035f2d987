// Stand-in for one entry of the chunk visibility flood: the chunk section, the side it was reached
// from, the sides already crossed (bits by direction ordinal) and whether it came from the pool.
package app.core;

public class FacingState {
   public ChunkRender block;
   public Direction facing;
   public int flags;
   public boolean locked;

   public FacingState(ChunkRender block, Direction facing, int flags) {
      this.reset(block, facing, flags);
   }

   public void reset(ChunkRender block, Direction facing, int flags) {
      this.block = block;
      this.facing = facing;
      this.flags = flags;
   }

   public boolean hasSide(Direction side) {
      return (this.flags & 1 << side.ordinal()) > 0;
   }
}
