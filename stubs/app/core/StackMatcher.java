// Stand-in for the game's item colour handler: the tint of a stack for one tint layer, -1 for none.
package app.core;

public interface StackMatcher {
   int getSlotFor(ItemStack stack, int tintIndex);
}
