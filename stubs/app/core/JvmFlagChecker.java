// Stand-in for the game's container that fills itself from a loot table when first opened: the
// table it has yet to use, or null.
package app.core;

public interface JvmFlagChecker {
   ResourceLocation getLocation();
}
