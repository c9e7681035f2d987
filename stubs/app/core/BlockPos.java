// Stand-in for the game's block position: three ints with the plain arithmetic the code calls.
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.entity.Entity;

/**
 * Unlike the game's BlockPos, which extends Vec3i and so equals any Vec3i with the same
 * coordinates, this class stands alone and its equals accepts only BlockPos instances.
 */
public class BlockPos {
   public static final BlockPos ZERO = new BlockPos(0, 0, 0);
   /**
    * The game keeps these coordinates final; here they are protected and not final, so a subclass
    * can change them.
    */
   protected int x;
   protected int y;
   protected int z;

   public BlockPos(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public BlockPos(double x, double y, double z) {
      this((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
   }

   public BlockPos(Entity entity) {
      this(entity.posX, entity.posY, entity.posZ);
   }

   public BlockPos(BlockPos pos) {
      this(pos.getX(), pos.getY(), pos.getZ());
   }

   public BlockPos(Vec3 vec) {
      this(vec.xCoord, vec.yCoord, vec.zCoord);
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getZ() {
      return this.z;
   }

   public BlockPos addInt(int dx, int dy, int dz) {
      return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
   }

   /**
    * The game returns this same object when all three offsets are zero; this stub always builds a
    * new position.
    */
   public BlockPos addDouble(double dx, double dy, double dz) {
      return new BlockPos(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
   }

   public BlockPos add(BlockPos other) {
      return this.addInt(other.getX(), other.getY(), other.getZ());
   }

   public BlockPos offset(Direction facing) {
      return this.offset(facing, 1);
   }

   public BlockPos offset(Direction facing, int n) {
      return n == 0 ? this : new BlockPos(this.getX() + facing.getXOffset() * n, this.getY() + facing.getYOffset() * n, this.getZ() + facing.getZOffset() * n);
   }

   public BlockPos up() {
      return this.up(1);
   }

   public BlockPos up(int n) {
      return this.offset(Direction.UP, n);
   }

   public BlockPos down() {
      return this.down(1);
   }

   public BlockPos down(int n) {
      return this.offset(Direction.DOWN, n);
   }

   public BlockPos downBy(int n) {
      return this.down(n);
   }

   public BlockPos north() {
      return this.north(1);
   }

   public BlockPos north(int n) {
      return this.offset(Direction.NORTH, n);
   }

   public BlockPos south() {
      return this.south(1);
   }

   public BlockPos south(int n) {
      return this.offset(Direction.SOUTH, n);
   }

   public BlockPos west() {
      return this.west(1);
   }

   public BlockPos west(int n) {
      return this.offset(Direction.WEST, n);
   }

   public BlockPos east() {
      return this.east(1);
   }

   public BlockPos east(int n) {
      return this.offset(Direction.EAST, n);
   }

   public double distanceSq(double px, double py, double pz) {
      double dx = this.getX() - px;
      double dy = this.getY() - py;
      double dz = this.getZ() - pz;
      return dx * dx + dy * dy + dz * dz;
   }

   public double distanceSq(BlockPos other) {
      return this.distanceSq(other.getX(), other.getY(), other.getZ());
   }

   public double distanceSqr(double px, double py, double pz) {
      return this.distanceSq(px, py, pz);
   }

   public double distanceSqrTo(BlockPos other) {
      return this.distanceSq(other);
   }

   public BlockPos addVec(BlockPos other) {
      return this.add(other);
   }

   public BlockPos subtract(BlockPos other) {
      return this.addInt(-other.getX(), -other.getY(), -other.getZ());
   }

   public double getDistance(int px, int py, int pz) {
      return Math.sqrt(this.distanceSq(px, py, pz));
   }

   public BlockPos toImmutable() {
      return this;
   }

   public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
      return box(from, to, false);
   }

   public static Iterable<MutableBlockPos> getAllInBoxMutable(BlockPos from, BlockPos to) {
      return box(from, to, true);
   }

   private static <T extends BlockPos> Iterable<T> box(BlockPos from, BlockPos to, final boolean mutable) {
      final int x0 = Math.min(from.getX(), to.getX());
      final int y0 = Math.min(from.getY(), to.getY());
      final int z0 = Math.min(from.getZ(), to.getZ());
      final int x1 = Math.max(from.getX(), to.getX());
      final int y1 = Math.max(from.getY(), to.getY());
      final int z1 = Math.max(from.getZ(), to.getZ());
      return () -> new Iterator<T>() {
         private final MutableBlockPos cursor = new MutableBlockPos();
         private int cx = x0;
         private int cy = y0;
         private int cz = z0;
         private boolean done;

         @Override
         public boolean hasNext() {
            return !this.done;
         }

         @Override
         @SuppressWarnings("unchecked")
         public T next() {
            if (this.done) {
               throw new NoSuchElementException();
            }
            BlockPos out = mutable ? this.cursor.setPos(this.cx, this.cy, this.cz) : new BlockPos(this.cx, this.cy, this.cz);
            if (this.cx < x1) {
               ++this.cx;
            } else if (this.cy < y1) {
               this.cx = x0;
               ++this.cy;
            } else if (this.cz < z1) {
               this.cx = x0;
               this.cy = y0;
               ++this.cz;
            } else {
               this.done = true;
            }
            return (T)out;
         }
      };
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BlockPos)) {
         return false;
      }
      BlockPos pos = (BlockPos)other;
      return this.getX() == pos.getX() && this.getY() == pos.getY() && this.getZ() == pos.getZ();
   }

   @Override
   public int hashCode() {
      return (this.getY() + this.getZ() * 31) * 31 + this.getX();
   }

   @Override
   public String toString() {
      return "BlockPos{x=" + this.getX() + ", y=" + this.getY() + ", z=" + this.getZ() + "}";
   }

   /** Squared distance from the block's centre to the point. */
   public double distanceToCenterSqr(double px, double py, double pz) {
      return this.distanceSq(px - 0.5D, py - 0.5D, pz - 0.5D);
   }

   public BlockPos add(int x, int y, int z) {
      return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.getX() + x, this.getY() + y, this.getZ() + z);
   }
}
