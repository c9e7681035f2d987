// Stand-in for the game's armour stand pose of one body part: its turn about the x, y and z axes in degrees.
package app.core;

public class Rotations {
   private final float x;
   private final float y;
   private final float z;

   public Rotations(float x, float y, float z) {
      this.x = !Float.isInfinite(x) && !Float.isNaN(x) ? x % 360.0F : 0.0F;
      this.y = !Float.isInfinite(y) && !Float.isNaN(y) ? y % 360.0F : 0.0F;
      this.z = !Float.isInfinite(z) && !Float.isNaN(z) ? z % 360.0F : 0.0F;
   }

   /**
    * Casts each entry to a float tag, so an entry of another type throws here, while the game's
    * pose reads it as 0.
    */
   public Rotations(NbtList list) {
      this(((FloatTag)list.getTag(0)).floatValue(), ((FloatTag)list.getTag(1)).floatValue(), ((FloatTag)list.getTag(2)).floatValue());
   }

   public NbtList toNbt() {
      NbtList list = new NbtList();
      list.add(new FloatTag(this.x));
      list.add(new FloatTag(this.y));
      list.add(new FloatTag(this.z));
      return list;
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public float getZ() {
      return this.z;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof Rotations)) {
         return false;
      }
      Rotations rotations = (Rotations)other;
      return this.x == rotations.x && this.y == rotations.y && this.z == rotations.z;
   }

   @Override
   public int hashCode() {
      return 31 * (31 * Float.floatToIntBits(this.x) + Float.floatToIntBits(this.y)) + Float.floatToIntBits(this.z);
   }
}
