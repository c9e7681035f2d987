// Stand-in for the game's lit TNT entity: it counts its fuse down each tick and explodes (strength 4) at zero.
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PrimedTnt extends Entity {
   private final BaseLivingEntity igniter;
   private int fuse = 80;

   public PrimedTnt(World world) {
      this(world, 0.0D, 0.0D, 0.0D, null);
   }

   public PrimedTnt(World world, double x, double y, double z, @Nullable BaseLivingEntity igniter) {
      super(world);
      this.setSize(0.98F, 0.98F);
      this.setPosition(x, y, z);
      this.prevPosX = x;
      this.prevPosY = y;
      this.prevPosZ = z;
      this.igniter = igniter;
   }

   @Nullable
   public BaseLivingEntity getIgniter() {
      return this.igniter;
   }

   public int getFuse() {
      return this.fuse;
   }

   public void setFuse(int fuse) {
      this.fuse = fuse;
   }

   @Override
   protected void writeEntityToNBT(CompoundTag compound) {
      compound.putInt("Fuse", this.fuse);
   }

   @Override
   protected void readEntityFromNBT(CompoundTag compound) {
      this.fuse = compound.getInt("Fuse");
   }

   /**
    * Unlike the game's lit TNT, which also falls, moves and slows by friction each tick, this stub
    * never moves it; only the fuse counts down.
    */
   @Override
   public void onUpdate() {
      super.onUpdate();
      --this.fuse;
      if (this.fuse <= 0) {
         this.setDead();
         if (!this.world.isRemote) {
            this.world.createExplosion(this, this.posX, this.posY + this.height / 16.0F, this.posZ, 4.0F, false, true);
         }
      }
   }
}
