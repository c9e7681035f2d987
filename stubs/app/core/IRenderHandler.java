// Stand-in for the game's world border: a square around its centre that blocks outside it cannot be used in.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class IRenderHandler {
   private double centerX;
   private double centerZ;
   private double size = 6.0E7D;

   /**
    * These bounds are not clamped to the world's size limit, unlike the game's border, which
    * clamps them.
    */
   public double getMinX() {
      return this.centerX - this.size / 2.0D;
   }

   public double getMaxX() {
      return this.centerX + this.size / 2.0D;
   }

   public double getMinZ() {
      return this.centerZ - this.size / 2.0D;
   }

   public double getMaxZ() {
      return this.centerZ + this.size / 2.0D;
   }

   /**
    * Unlike the game, setting the centre, size, damage or warnings tells no listener here; only
    * setDiameter and setTransition notify.
    */
   public void setCenter(double x, double z) {
      this.centerX = x;
      this.centerZ = z;
   }

   public void setSize(double size) {
      this.size = size;
   }

   /** Whether the chunk's blocks reach inside the border. */
   public boolean contains(ChunkPos pos) {
      return (pos.x << 4) + 15 > this.getMinX() && (pos.x << 4) < this.getMaxX() && (pos.z << 4) + 15 > this.getMinZ() && (pos.z << 4) < this.getMaxZ();
   }

   public boolean contains(BlockPos pos) {
      return pos.getX() + 1 > this.getMinX() && pos.getX() < this.getMaxX() && pos.getZ() + 1 > this.getMinZ() && pos.getZ() < this.getMaxZ();
   }

   // The border's edge damage and warnings, and a resize under way: from one diameter to another
   // over a number of milliseconds.
   private double damagePerBlock = 0.2D;
   private double safeZone = 5.0D;
   private int warningBlocks = 5;
   private int warningTime = 15;
   private double targetDiameter = 6.0E7D;
   private long timeUntilTarget;

   public double getCenterX() {
      return this.centerX;
   }

   public double getCenterZ() {
      return this.centerZ;
   }

   public double getDiameter() {
      return this.size;
   }

   public void setDiameter(double diameter) {
      this.size = diameter;
      this.targetDiameter = diameter;
      this.timeUntilTarget = 0L;
      for (PoseVisitor listener : this.listeners) {
         listener.setOffsetX(this, diameter);
      }
   }

   /**
    * The diameter stays at fromDiameter and the time never counts down in this stub, while the
    * game's border moves between the two diameters over the time.
    */
   public void setTransition(double fromDiameter, double toDiameter, long time) {
      this.size = fromDiameter;
      this.targetDiameter = toDiameter;
      this.timeUntilTarget = time;
      for (PoseVisitor listener : this.listeners) {
         listener.setBoxBounds(this, fromDiameter, toDiameter, time);
      }
   }

   private final List<PoseVisitor> listeners = new ArrayList<PoseVisitor>();

   public void addListener(PoseVisitor listener) {
      this.listeners.add(listener);
   }

   public double getTargetDiameter() {
      return this.targetDiameter;
   }

   public long getTimeUntilTarget() {
      return this.timeUntilTarget;
   }

   public double getDamagePerBlock() {
      return this.damagePerBlock;
   }

   public void setDamagePerBlock(double damagePerBlock) {
      this.damagePerBlock = damagePerBlock;
   }

   public double getSafeZone() {
      return this.safeZone;
   }

   public void setSafeZone(double safeZone) {
      this.safeZone = safeZone;
   }

   public int getWarningBlocks() {
      return this.warningBlocks;
   }

   public void setWarningBlocks(int warningBlocks) {
      this.warningBlocks = warningBlocks;
   }

   public int getWarningTime() {
      return this.warningTime;
   }

   public void setWarningTime(int warningTime) {
      this.warningTime = warningTime;
   }

   // The distance from an entity to the nearest edge of the border.
   public double getClosestDistance(net.minecraft.entity.Entity entity) {
      return this.getClosestDistance(entity.posX, entity.posZ);
   }

   // The distance from a place to the nearest edge of the border.
   public double getClosestDistance(double x, double z) {
      double west = x - this.getMinX();
      double east = this.getMaxX() - x;
      double north = z - this.getMinZ();
      double south = this.getMaxZ() - z;
      return Math.min(Math.min(west, east), Math.min(north, south));
   }

   public BorderStatus getBorderColor() {
      if (this.getTimeUntilTarget() <= 0L || this.getTargetDiameter() == this.getDiameter()) {
         return BorderStatus.STATIONARY;
      }
      return this.getTargetDiameter() > this.getDiameter() ? BorderStatus.GROWING : BorderStatus.SHRINKING;
   }
}
