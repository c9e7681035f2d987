// Stand-in for the game's walker of a spawner's entity data: the entity to spawn and each weighted one are fixed as entities.
package app.core;

public class SpawnerEntityWalker implements JvmArgumentCheck {
   @Override
   public CompoundTag createSource(RecipeTransformer fixer, CompoundTag compound, int version) {
      if (compound.hasTagOfType("SpawnData", 10)) {
         compound.put("SpawnData", fixer.transformStack(DataFixTypes.ENTITY, compound.getCompound("SpawnData"), version));
      }
      if (compound.hasTagOfType("SpawnPotentials", 9)) {
         NbtList potentials = compound.getList("SpawnPotentials", 10);
         for (int i = 0; i < potentials.size(); ++i) {
            CompoundTag entry = potentials.get(i);
            entry.put("Entity", fixer.transformStack(DataFixTypes.ENTITY, entry.getCompound("Entity"), version));
         }
      }
      return compound;
   }
}
