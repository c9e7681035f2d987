// Stand-in for the game's ChunkBuildTask.
package app.core;

public class ChunkBuildTask {
}
