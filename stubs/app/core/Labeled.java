// Stand-in for the game's item variant namer: gives the name suffix for a stack's variant.
package app.core;

public interface Labeled {
   String getLabel(ItemStack stack);
}
