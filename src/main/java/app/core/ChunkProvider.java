/*
 * Declares chunk access by x/z: nullable loaded lookup, provider, existence check, boolean tick,
 * description string.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.chunk.Chunk;

public interface ChunkProvider
{
    @Nullable
    Chunk getLoadedChunk(int x, int z);

    Chunk provideChunk(int x, int z);

    boolean tick();

    String makeString();

    boolean chunkExists(int x, int z);
}
