// Stand-in for the game's immutable 3D vector of doubles.
package app.core;

public class Vec3 {
   public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);
   public final double xCoord;
   public final double yCoord;
   public final double zCoord;

   public Vec3(double x, double y, double z) {
      this.xCoord = x;
      this.yCoord = y;
      this.zCoord = z;
   }

   public Vec3 subtract(Vec3 other) {
      return this.subtract(other.xCoord, other.yCoord, other.zCoord);
   }

   public Vec3 subtract(double x, double y, double z) {
      return new Vec3(this.xCoord - x, this.yCoord - y, this.zCoord - z);
   }

   public Vec3 add(Vec3 other) {
      return new Vec3(this.xCoord + other.xCoord, this.yCoord + other.yCoord, this.zCoord + other.zCoord);
   }

   public double length() {
      return Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
   }

   public double dotProduct(Vec3 other) {
      return this.xCoord * other.xCoord + this.yCoord * other.yCoord + this.zCoord * other.zCoord;
   }

   public double squareDistanceTo(Vec3 other) {
      double dx = other.xCoord - this.xCoord;
      double dy = other.yCoord - this.yCoord;
      double dz = other.zCoord - this.zCoord;
      return dx * dx + dy * dy + dz * dz;
   }

   @Override
   public String toString() {
      return "(" + this.xCoord + ", " + this.yCoord + ", " + this.zCoord + ")";
   }

   public Vec3 vectorTo(Vec3 other) {
      return new Vec3(other.xCoord - this.xCoord, other.yCoord - this.yCoord, other.zCoord - this.zCoord);
   }

   public Vec3 crossProduct(Vec3 other) {
      return new Vec3(this.yCoord * other.zCoord - this.zCoord * other.yCoord, this.zCoord * other.xCoord - this.xCoord * other.zCoord, this.xCoord * other.yCoord - this.yCoord * other.xCoord);
   }

   public Vec3 normalize() {
      double length = Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
      return length < 1.0E-4D ? ZERO : new Vec3(this.xCoord / length, this.yCoord / length, this.zCoord / length);
   }

   public double lengthSquared() {
      return this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord;
   }

   public Vec3 scale(double factor) {
      return new Vec3(this.xCoord * factor, this.yCoord * factor, this.zCoord * factor);
   }

   public Vec3 addVector(double x, double y, double z) {
      return this.add(x, y, z);
   }

   public Vec3 add(double x, double y, double z) {
      return new Vec3(this.xCoord + x, this.yCoord + y, this.zCoord + z);
   }

   public Vec3(BlockPos pos) {
      this((double)pos.getX(), (double)pos.getY(), (double)pos.getZ());
   }

   public double squareDistanceTo(double x, double y, double z) {
      double dx = x - this.xCoord;
      double dy = y - this.yCoord;
      double dz = z - this.zCoord;
      return dx * dx + dy * dy + dz * dz;
   }

   /** This vector turned about the sideways axis by the angle in radians. */
   public Vec3 rotatePitch(float pitch) {
      double cos = Math.cos((double)pitch);
      double sin = Math.sin((double)pitch);
      return new Vec3(this.xCoord, this.yCoord * cos + this.zCoord * sin, this.zCoord * cos - this.yCoord * sin);
   }

   /** This vector turned about the vertical axis by the angle in radians. */
   public Vec3 rotateYaw(float yaw) {
      double cos = Math.cos((double)yaw);
      double sin = Math.sin((double)yaw);
      return new Vec3(this.xCoord * cos + this.zCoord * sin, this.yCoord, this.zCoord * cos - this.xCoord * sin);
   }
}
