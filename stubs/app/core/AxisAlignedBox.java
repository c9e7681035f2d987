// Stand-in for the game's axis-aligned box: two corners, moved and tested for overlap.
package app.core;

public class AxisAlignedBox {
   public final double minX;
   public final double minY;
   public final double minZ;
   public final double maxX;
   public final double maxY;
   public final double maxZ;

   public AxisAlignedBox(double x1, double y1, double z1, double x2, double y2, double z2) {
      this.minX = Math.min(x1, x2);
      this.minY = Math.min(y1, y2);
      this.minZ = Math.min(z1, z2);
      this.maxX = Math.max(x1, x2);
      this.maxY = Math.max(y1, y2);
      this.maxZ = Math.max(z1, z2);
   }

   public AxisAlignedBox(BlockPos pos) {
      this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
   }

   public AxisAlignedBox offset(double x, double y, double z) {
      return new AxisAlignedBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
   }

   public AxisAlignedBox offset(BlockPos pos) {
      return this.offset(pos.getX(), pos.getY(), pos.getZ());
   }

   public AxisAlignedBox offsetBy(BlockPos pos) {
      return this.offset(pos);
   }

   public boolean intersects(AxisAlignedBox other) {
      return this.minX < other.maxX && this.maxX > other.minX && this.minY < other.maxY && this.maxY > other.minY && this.minZ < other.maxZ && this.maxZ > other.minZ;
   }

   /** The first point where the segment from start to end enters the box, or null when it misses. */
   public RayTraceResult calculateIntercept(Vec3 start, Vec3 end) {
      double[] lo = {this.minX, this.minY, this.minZ};
      double[] hi = {this.maxX, this.maxY, this.maxZ};
      double[] a = {start.xCoord, start.yCoord, start.zCoord};
      double[] d = {end.xCoord - start.xCoord, end.yCoord - start.yCoord, end.zCoord - start.zCoord};
      Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
      double best = Double.MAX_VALUE;
      Direction side = null;
      for (int axis = 0; axis < 3; ++axis) {
         if (d[axis] == 0.0D) {
            continue;
         }
         for (int k = 0; k < 2; ++k) {
            double t = ((k == 0 ? lo[axis] : hi[axis]) - a[axis]) / d[axis];
            if (t < 0.0D || t > 1.0D || t >= best) {
               continue;
            }
            boolean inside = true;
            for (int other = 0; other < 3; ++other) {
               double v = a[other] + d[other] * t;
               if (other != axis && (v < lo[other] || v > hi[other])) {
                  inside = false;
               }
            }
            if (inside) {
               best = t;
               side = faces[axis][k];
            }
         }
      }
      return side == null ? null : new RayTraceResult(new Vec3(a[0] + d[0] * best, a[1] + d[1] * best, a[2] + d[2] * best), side, BlockPos.ZERO);
   }

   @Override
   public String toString() {
      return "box[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
   }

   /** Grows the box by the amounts on both sides of each axis. */
   public AxisAlignedBox grow(double x, double y, double z) {
      return new AxisAlignedBox(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
   }

   public AxisAlignedBox expand(double amount) {
      return this.grow(amount, amount, amount);
   }

   public AxisAlignedBox grow(double amount) {
      return this.grow(amount, amount, amount);
   }

   /** The box shrunk by the amount on every side. */
   public AxisAlignedBox deflate(double amount) {
      return this.grow(-amount, -amount, -amount);
   }

   public AxisAlignedBox inflate(double amount) {
      return this.grow(amount, amount, amount);
   }

   public AxisAlignedBox inflate(double x, double y, double z) {
      return this.grow(x, y, z);
   }

   /** The box stretched on one side per axis: a positive amount moves the max side out, a negative one the min side. */
   public AxisAlignedBox expand(double x, double y, double z) {
      return new AxisAlignedBox(this.minX + Math.min(x, 0.0D), this.minY + Math.min(y, 0.0D), this.minZ + Math.min(z, 0.0D), this.maxX + Math.max(x, 0.0D), this.maxY + Math.max(y, 0.0D), this.maxZ + Math.max(z, 0.0D));
   }

   public AxisAlignedBox(Vec3 from, Vec3 to) {
      this(from.xCoord, from.yCoord, from.zCoord, to.xCoord, to.yCoord, to.zCoord);
   }

   // Whether this box overlaps the box spanned by the two points.
   public boolean intersects(Vec3 from, Vec3 to) {
      return this.intersects(new AxisAlignedBox(from, to));
   }

   public Vec3 getCenter() {
      return new Vec3((this.minX + this.maxX) / 2.0D, (this.minY + this.maxY) / 2.0D, (this.minZ + this.maxZ) / 2.0D);
   }

   /** The box spanning two block positions' corners. */
   public AxisAlignedBox(BlockPos from, BlockPos to) {
      this((double)from.getX(), (double)from.getY(), (double)from.getZ(), (double)to.getX(), (double)to.getY(), (double)to.getZ());
   }

   public double getAverageEdgeLength() {
      return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
   }

   /** The mean of the box's three edge lengths. */
   public double getSize() {
      return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
   }

   // Pulls in the side that each amount points to: a positive amount lowers the max, a negative one raises the min.
   public AxisAlignedBox contract(double x, double y, double z) {
      return new AxisAlignedBox(x < 0.0D ? this.minX - x : this.minX, y < 0.0D ? this.minY - y : this.minY, z < 0.0D ? this.minZ - z : this.minZ, x > 0.0D ? this.maxX - x : this.maxX, y > 0.0D ? this.maxY - y : this.maxY, z > 0.0D ? this.maxZ - z : this.maxZ);
   }
}
