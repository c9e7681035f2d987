// Stand-in for the game's ChunkRegionView.
package app.core;

public class ChunkRegionView {
}
