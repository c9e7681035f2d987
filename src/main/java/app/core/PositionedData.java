/*
 * Holder pairing an exact position, a block position and a compound tag, stored in final fields as
 * given.
 */
package app.core;

public class PositionedData {
   public final Vec3 position;
   public final BlockPos blockPos;
   public final CompoundTag data;

   public PositionedData(Vec3 position, BlockPos blockPos, CompoundTag data) {
      this.position = position;
      this.blockPos = blockPos;
      this.data = data;
   }
}
