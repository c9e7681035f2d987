// Stand-in for the game's ChunkVisitor interface.
package app.core;

public interface ChunkVisitor {
}
