// Stand-in for the renderer's ChunkUtils.
package optifine;

public class ChunkUtils {
}
