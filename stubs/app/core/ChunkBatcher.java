// Stand-in for the game's ChunkBatcher.
package app.core;

public class ChunkBatcher {
}
