// Stand-in for the game's biome spawn entry: an entity class, its weight, and how many spawn together.
package app.core;

public class SpawnEntry2 extends WeightedEntry {
   public Class<?> entityClass;
   public int minCount;
   public int maxCount;

   public SpawnEntry2(Class<?> entityClass, int weight, int minCount, int maxCount) {
      super(weight);
      this.entityClass = entityClass;
      this.minCount = minCount;
      this.maxCount = maxCount;
   }

   @Override
   public String toString() {
      return this.entityClass.getSimpleName() + "*(" + this.minCount + "-" + this.maxCount + "):" + this.itemWeight;
   }
}
