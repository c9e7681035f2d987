// Stand-in for the game's data walker: visits the parts of a saved compound that hold data of other kinds.
package app.core;

public interface JvmArgumentCheck {
   CompoundTag createSource(RecipeTransformer fixer, CompoundTag compound, int version);
}
