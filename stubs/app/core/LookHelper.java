// Stand-in for the game's mob look control: keeps the point the mob wants to look at and the
// turn speeds.
package app.core;

import net.minecraft.entity.Entity;

/**
 * Stores where a mob should look and how fast to turn; unlike the game, nothing here turns the
 * head or clears the looking flag.
 */
public class LookHelper {
   private final MobEntity mob;
   private double posX;
   private double posY;
   private double posZ;
   private float deltaLookYaw;
   private float deltaLookPitch;
   private boolean isLooking;

   public LookHelper(MobEntity mob) {
      this.mob = mob;
   }

   public void setLookPosition(double x, double y, double z, float deltaYaw, float deltaPitch) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      this.deltaLookYaw = deltaYaw;
      this.deltaLookPitch = deltaPitch;
      this.isLooking = true;
   }

   public void lookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
      this.setLookPosition(x, y, z, deltaYaw, deltaPitch);
   }

   public void setLookPositionWithEntity(Entity entity, float deltaYaw, float deltaPitch) {
      this.setLookPosition(entity.posX, entity.posY + (double)entity.getEyeHeight(), entity.posZ, deltaYaw, deltaPitch);
   }

   public void lookAt(Entity entity, float deltaYaw, float deltaPitch) {
      this.setLookPositionWithEntity(entity, deltaYaw, deltaPitch);
   }

   public boolean getIsLooking() {
      return this.isLooking;
   }

   public double getLookPosX() {
      return this.posX;
   }

   public double getLookPosY() {
      return this.posY;
   }

   public double getLookPosZ() {
      return this.posZ;
   }

   public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) {
      this.setLookPositionWithEntity(entity, deltaYaw, deltaPitch);
   }
}
