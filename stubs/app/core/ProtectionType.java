// Stand-in for the game's kinds of protection enchantment: each guards against some damage.
package app.core;

public enum ProtectionType {
   ALL("all", 1),
   FIRE("fire", 2),
   FALL("fall", 2),
   EXPLOSION("explosion", 2),
   PROJECTILE("projectile", 2);

   private final String typeName;
   private final int weight;

   ProtectionType(String typeName, int weight) {
      this.typeName = typeName;
      this.weight = weight;
   }

   public String getTypeName() {
      return this.typeName;
   }

   /** How much each level protects against damage of this kind. */
   public int getWeight() {
      return this.weight;
   }
}
