// Stand-in for the game's data fix: the data version it brings a tag to, and the change itself.
package app.core;

public interface StackTransformer {
   int getSlotCount();

   CompoundTag transformStack(CompoundTag tag);
}
