/*
 * Upgrades each entity compound in a "Passengers" list through the given fixer, editing the list
 * in place and returning the same compound.
 */
package app.core;

public final class PassengersFixer implements JvmArgumentCheck {
    @Override
    public CompoundTag createSource(RecipeTransformer fixer, CompoundTag compound, int version) {
        // Type 9 is an NBT list and type 10 a compound; without such a list the compound comes
        // back unchanged.
        if (compound.hasTagOfType("Passengers", 9)) {
            NbtList passengers = compound.getList("Passengers", 10);
            for (int i = 0; i < passengers.size(); i++)
                passengers.set(i, fixer.transformStack(DataFixTypes.ENTITY, passengers.getCompound(i), version));
        }
        return compound;
    }
}
