/*
 * Thin wrapper that forwards stats reads and writes to an EntityStatsImpl, which it creates with a
 * back-reference to itself. Speed is not stored but derived from maximum health. The list-style
 * hooks here do nothing or return fixed values: selection, drawing, entry count and content
 * height. Subclasses can override them.
 */
package app.core;

public class EntityStats {
   private final EntityStatsImpl impl;

   public int getSpeed() {
      // Example: a maximum health of 20 gives 124 + 10 = 134. Integer division drops half of an
      // odd health value.
      return 124 + this.impl.getMaxHealth() / 2;
   }

   public void setStats(int baseMaxHealth, int baseSpeed, float baseHealth) {
      this.impl.setStats(baseMaxHealth, baseSpeed, baseHealth);
   }

   public void selectEntry(int index, boolean invertMaxHealth, int mouseX, int mouseY) {
   }

   public void drawBackground() {
   }

   public int getPosition() {
      return this.impl.getPosition();
   }

   public int getEntryCount() {
      return 0;
   }

   public int getContentHeight() {
      return 0;
   }

   public int getLevel() {
      return this.impl.getLevel();
   }

   public int getExperience() {
      return this.impl.getExperience();
   }

   protected void drawOverlay(int left, int top, int right, int bottom) {
   }

   protected void renderEntry(int minLevelLog_, int n, int column, int occMask, VertexBuilder offset, int playerExperience, int maxHealth) {
   }

   public void resetStats() {
      this.impl.resetStats();
   }

   /**
    * Supplies the shared VertexBuilder.INSTANCE to renderEntry, which does nothing in this class
    * unless overridden.
    */
   public void drawEntry(int packetCreationRunnable, int index, int column, int occMask, int playerExperience, int maxHealth) {
      VertexBuilder builder = VertexBuilder.INSTANCE;
      this.renderEntry(packetCreationRunnable, index, column, occMask, builder, playerExperience, maxHealth);
   }

   public boolean isSelected(int index) {
      return false;
   }

   public int getMaxHealth() {
      return this.impl.getMaxHealth();
   }

   public void setArmor(int armorValue) {
      this.impl.setArmor(armorValue);
   }

   public EntityStats(int width, int height, int top, int bottom, int entryHeight) {
      // The implementation receives this wrapper and the layout sizes, and is created once because
      // the field is final.
      this.impl = new EntityStatsImpl(this, width, height, top, bottom, entryHeight);
   }
}
