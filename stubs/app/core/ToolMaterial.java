// Stand-in for the game's tool materials: durability, speed, damage bonus and enchantability of each.
package app.core;

/**
 * Unlike the game's enum, this stub keeps no repair item for a material.
 */
public enum ToolMaterial {
   WOOD(0, 59, 2.0F, 0.0F, 15),
   STONE(1, 131, 4.0F, 1.0F, 5),
   IRON(2, 250, 6.0F, 2.0F, 14),
   DIAMOND(3, 1561, 8.0F, 3.0F, 10),
   GOLD(0, 32, 12.0F, 0.0F, 22);

   private final int harvestLevel;
   private final int durability;
   private final float efficiency;
   private final float damageBonus;
   private final int enchantability;

   ToolMaterial(int harvestLevel, int durability, float efficiency, float damageBonus, int enchantability) {
      this.harvestLevel = harvestLevel;
      this.durability = durability;
      this.efficiency = efficiency;
      this.damageBonus = damageBonus;
      this.enchantability = enchantability;
   }

   public int getHarvestLevel() {
      return this.harvestLevel;
   }

   public int getDurability() {
      return this.durability;
   }

   public float getEfficiency() {
      return this.efficiency;
   }

   public float getDamageBonus() {
      return this.damageBonus;
   }

   public int getEnchantability() {
      return this.enchantability;
   }
}
