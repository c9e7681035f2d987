// Stand-in for the game's data fixer as seen by a walker: brings a compound of a kind up to the current version.
package app.core;

public interface RecipeTransformer {
   CompoundTag transformStack(DataFixTypes type, CompoundTag compound, int version);
}
