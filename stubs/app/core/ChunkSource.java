// Stand-in for the game's chunk storage: loads and saves chunks of a world.
package app.core;

import java.io.IOException;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public interface ChunkSource {
   Chunk loadChunk(World world, int x, int z) throws IOException;

   void saveChunkData(World world, Chunk chunk) throws DecodeException, IOException;

   void saveChunkEntities(World world, Chunk chunk) throws IOException;

   void tickStorage();

   void flush();

   boolean isChunkStored(int x, int z);
}
