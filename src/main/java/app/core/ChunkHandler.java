/*
 * Declares the chunk operations an implementation must supply: fetch, unload check, unload, save,
 * spawn-entry lookup and structure queries. Only findSpawnPosition is marked as possibly returning
 * null.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public interface ChunkHandler {
    Chunk getChunk(int x, int z);

    void unloadChunk(int x, int z);

    boolean canUnload(Chunk chunk, int x, int z);

    List<SpawnEntry2> getSpawnEntries(MobCategory category, BlockPos pos);

    @Nullable
    BlockPos findSpawnPosition(World world, String name, BlockPos pos, boolean flag);

    void saveChunk(Chunk chunk, int x, int z);

    boolean hasStructure(World world, String name, BlockPos pos);
}
