// Stand-in for the game's end portal block entity: how many particles its block gives off.
package app.core;

public class EndPortalBlockEntity extends BlockEntity {
   /** One particle for each face of the block that is open, that is with no opaque cube beside it. */
   public int getParticleAmount() {
      int count = 0;
      if (this.world != null) {
         for (Direction facing : Direction.values()) {
            if (!this.world.getBlockState(this.pos.offset(facing)).isOpaqueCube()) {
               ++count;
            }
         }
      }
      return count;
   }

   private BlockPos exitPortal;

   public void setExitPortal(BlockPos exitPortal) {
      this.exitPortal = exitPortal;
   }

   /** Sends the entity to just above the exit portal; without one the entity stays where it is. */
   public void teleportEntity(net.minecraft.entity.Entity entity) {
      if (this.exitPortal != null) {
         entity.setPosition(this.exitPortal.getX() + 0.5D, this.exitPortal.getY() + 1.0D, this.exitPortal.getZ() + 0.5D);
      }
   }
}
