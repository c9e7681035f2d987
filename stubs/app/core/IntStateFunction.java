// Stand-in for the game's palette resizer: called when a palette is full, it widens the storage and gives the state's new index.
package app.core;

public interface IntStateFunction {
   int computeIndex(int bits, BlockState state);
}
