// Stand-in for the game's thrown eye of ender: flies toward a target, at most twelve blocks away and eight up.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEyeOfEnder extends Entity {
   private double targetX;
   private double targetY;
   private double targetZ;

   public EntityEyeOfEnder(World world) {
      super(world);
   }

   public EntityEyeOfEnder(World world, double x, double y, double z) {
      super(world);
      this.setPosition(x, y, z);
   }

   /** Aims at the block; a far one is aimed at twelve blocks along the way, eight blocks up. */
   public void setTargetBlock(BlockPos pos) {
      double dx = (double)pos.getX() - this.posX;
      double dz = (double)pos.getZ() - this.posZ;
      double distance = Math.sqrt(dx * dx + dz * dz);
      if (distance > 12.0D) {
         this.targetX = this.posX + dx / distance * 12.0D;
         this.targetZ = this.posZ + dz / distance * 12.0D;
         this.targetY = this.posY + 8.0D;
      } else {
         this.targetX = (double)pos.getX();
         this.targetY = (double)pos.getY();
         this.targetZ = (double)pos.getZ();
      }
   }

   public double getTargetX() {
      return this.targetX;
   }

   public double getTargetY() {
      return this.targetY;
   }

   public double getTargetZ() {
      return this.targetZ;
   }
}
