// Stand-in for the game's list-view backing for the stats panel: keeps its size and the stats set on it.
package app.core;

public class EntityStatsImpl {
   private final EntityStats owner;
   private final int width;
   private final int height;
   private final int top;
   private final int bottom;
   private final int entryHeight;
   private int maxHealth;
   private int speed;
   private float health;
   private int armor;

   public EntityStatsImpl(EntityStats owner, int width, int height, int top, int bottom, int entryHeight) {
      this.owner = owner;
      this.width = width;
      this.height = height;
      this.top = top;
      this.bottom = bottom;
      this.entryHeight = entryHeight;
   }

   public void setStats(int maxHealth, int speed, float health) {
      this.maxHealth = maxHealth;
      this.speed = speed;
      this.health = health;
   }

   public void resetStats() {
      this.setStats(0, 0, 0.0F);
      this.armor = 0;
   }

   public void setArmor(int armor) {
      this.armor = armor;
   }

   public int getMaxHealth() {
      return this.maxHealth;
   }

   public int getPosition() {
      return this.top;
   }

   public int getLevel() {
      return this.speed;
   }

   public int getExperience() {
      return (int)this.health;
   }
}
