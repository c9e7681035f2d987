// Stand-in for the game's walker of a player's saved mount: the entity under RootVehicle is fixed as an entity.
package app.core;

public class RootVehicleFixer implements JvmArgumentCheck {
   @Override
   public CompoundTag createSource(RecipeTransformer fixer, CompoundTag compound, int version) {
      if (compound.hasTagOfType("RootVehicle", 10)) {
         CompoundTag vehicle = compound.getCompound("RootVehicle");
         if (vehicle.hasTagOfType("Entity", 10)) {
            vehicle.put("Entity", fixer.transformStack(DataFixTypes.ENTITY, vehicle.getCompound("Entity"), version));
         }
      }
      return compound;
   }
}
