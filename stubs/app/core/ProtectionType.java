// Stand-in for the game's kinds of protection enchantment: each guards against some damage.
package app.core;

public enum ProtectionType {
   ALL("all", 1, 1, 11),
   FIRE("fire", 2, 10, 8),
   FALL("fall", 2, 5, 6),
   EXPLOSION("explosion", 2, 5, 8),
   PROJECTILE("projectile", 2, 3, 6);

   private final String typeName;
   private final int weight;
   private final int minEnchantability;
   private final int levelCost;

   ProtectionType(String typeName, int weight, int minEnchantability, int levelCost) {
      this.typeName = typeName;
      this.weight = weight;
      this.minEnchantability = minEnchantability;
      this.levelCost = levelCost;
   }

   /** The enchantability level 1 needs. */
   public int getMinEnchantability() {
      return this.minEnchantability;
   }

   /** What each further level adds to the enchantability needed, and how wide each level's window is. */
   public int getLevelCost() {
      return this.levelCost;
   }

   public String getTypeName() {
      return this.typeName;
   }

   /** How much each level protects against damage of this kind. */
   public int getWeight() {
      return this.weight;
   }
}
