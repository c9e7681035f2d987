// Stand-in for the game's weighted spawner entry: the compound of the entity to spawn.
package app.core;

public class EntitySpawnEntry {
   private final CompoundTag nbt;

   public EntitySpawnEntry(CompoundTag nbt) {
      this.nbt = nbt;
   }

   public CompoundTag getNbt() {
      return this.nbt;
   }
}
