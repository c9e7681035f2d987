// Stand-in for the game's mutable block position: a BlockPos whose coordinates can be set again.
package app.core;

public class MutableBlockPos extends BlockPos {
   public MutableBlockPos() {
      this(0, 0, 0);
   }

   public MutableBlockPos(int x, int y, int z) {
      super(x, y, z);
   }

   public MutableBlockPos(BlockPos pos) {
      this(pos.getX(), pos.getY(), pos.getZ());
   }

   public MutableBlockPos setPos(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      return this;
   }

   public MutableBlockPos setPos(double x, double y, double z) {
      return this.setPos((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
   }

   public MutableBlockPos setPos(BlockPos pos) {
      return this.setPos(pos.getX(), pos.getY(), pos.getZ());
   }

   public MutableBlockPos set(BlockPos pos) {
      return this.setPos(pos);
   }

   public static Iterable<MutableBlockPos> getAllInBoxMutableOf(int x1, int y1, int z1, int x2, int y2, int z2) {
      return BlockPos.getAllInBoxMutable(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2));
   }

   public MutableBlockPos move(Direction facing) {
      return this.move(facing, 1);
   }

   public MutableBlockPos move(Direction facing, int n) {
      return this.setPos(this.x + facing.getXOffset() * n, this.y + facing.getYOffset() * n, this.z + facing.getZOffset() * n);
   }

   @Override
   public BlockPos toImmutable() {
      return new BlockPos(this);
   }

   public MutableBlockPos setFrom(BlockPos pos) {
      return this.setPos(pos);
   }
}
