// Stand-in for the game's enderman.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Enderman extends MobEntity implements EntitySelectors {
   private BlockState carried;

   public Enderman(World world) {
      super(world);
   }

   public BlockState getCarried() {
      return this.carried;
   }

   public void setCarried(BlockState carried) {
      this.carried = carried;
   }

   // The player looks at the enderman when its view points at the enderman's eyes, the nearer the looser.
   public boolean isLookingAt(AbstractPlayer player) {
      Vec3 look = player.getLook(1.0F).normalize();
      Vec3 toEyes = new Vec3(this.posX - player.posX, this.posY + (double)this.getEyeHeight() - (player.posY + (double)player.getEyeHeight()), this.posZ - player.posZ);
      double distance = toEyes.length();
      return look.dotProduct(toEyes.normalize()) > 1.0D - 0.025D / distance;
   }

   public boolean canTarget(AbstractPlayer player) {
      return this.isLookingAt(player);
   }

   public boolean teleportRandomly() {
      return this.teleportTo(this.posX + (this.rand.nextDouble() - 0.5D) * 64.0D, this.posY + (double)(this.rand.nextInt(64) - 32), this.posZ + (this.rand.nextDouble() - 0.5D) * 64.0D);
   }

   // Teleports to a spot about 16 blocks nearer the entity.
   public boolean teleportToEntity(Entity entity) {
      Vec3 away = new Vec3(this.posX - entity.posX, this.posY - entity.posY, this.posZ - entity.posZ).normalize();
      return this.teleportTo(this.posX + (this.rand.nextDouble() - 0.5D) * 8.0D - away.xCoord * 16.0D, this.posY + (double)(this.rand.nextInt(16) - 8) - away.yCoord * 16.0D, this.posZ + (this.rand.nextDouble() - 0.5D) * 8.0D - away.zCoord * 16.0D);
   }

   // Lands only on a solid block with room to stand.
   public boolean teleportTo(double x, double y, double z) {
      BlockPos pos = new BlockPos(x, y, z);
      if (!this.world.isAirBlock(pos) || this.world.isAirBlock(pos.down())) {
         return false;
      }
      this.setPosition(x, y, z);
      return true;
   }
}
