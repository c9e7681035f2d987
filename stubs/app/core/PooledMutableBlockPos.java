// Stand-in for the game's pooled mutable block position: taken with retain and given back with release.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class PooledMutableBlockPos extends MutableBlockPos {
   private static final List<PooledMutableBlockPos> POOL = new ArrayList<PooledMutableBlockPos>();
   private boolean released;

   private PooledMutableBlockPos() {
   }

   public static PooledMutableBlockPos retain() {
      synchronized (POOL) {
         PooledMutableBlockPos pos = POOL.isEmpty() ? new PooledMutableBlockPos() : POOL.remove(POOL.size() - 1);
         pos.released = false;
         pos.setPos(0, 0, 0);
         return pos;
      }
   }

   public void release() {
      synchronized (POOL) {
         if (!this.released) {
            this.released = true;
            // This stub's pool grows without limit, while the game keeps at most 100 released
            // positions.
            POOL.add(this);
         }
      }
   }

   public PooledMutableBlockPos setPosFromVec(BlockPos pos) {
      this.setPos(pos);
      return this;
   }

   public PooledMutableBlockPos setPosFromRotation(Direction facing) {
      this.move(facing);
      return this;
   }

   public PooledMutableBlockPos setPosFromEntity(net.minecraft.entity.Entity entity) {
      this.setPos(entity.posX, entity.posY, entity.posZ);
      return this;
   }
}
