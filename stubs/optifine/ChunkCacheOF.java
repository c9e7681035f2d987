// Stand-in for the renderer's ChunkCacheOF.
package optifine;

public class ChunkCacheOF {
}
