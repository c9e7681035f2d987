// Stand-in for the game's mob spawn categories: which entities count, the cap per player area, and whether they are peaceful or rare.
package app.core;

public enum MobCategory {
   MONSTER(HostileMob.class, 70, false, false),
   CREATURE(AbstractBreedableEntity.class, 10, true, true),
   AMBIENT(MobEntity.class, 15, true, false),
   WATER_CREATURE(MobEntity.class, 5, true, false);

   private final Class<?> entityClass;
   private final int spawnLimit;
   private final boolean peaceful;
   private final boolean rare;

   private MobCategory(Class<?> entityClass, int spawnLimit, boolean peaceful, boolean rare) {
      this.entityClass = entityClass;
      this.spawnLimit = spawnLimit;
      this.peaceful = peaceful;
      this.rare = rare;
   }

   public Class<?> getEntityClass() {
      return this.entityClass;
   }

   public int getSpawnLimit() {
      return this.spawnLimit;
   }

   public boolean isPeaceful() {
      return this.peaceful;
   }

   public boolean isRare() {
      return this.rare;
   }
}
