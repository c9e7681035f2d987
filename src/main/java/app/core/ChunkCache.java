/*
 * Caches per-chunk biome columns for a BiomeLayerSource, keyed by chunk coordinates and aged out
 * by a time stamp. Every lookup goes through getOrCreateChunk, which creates any missing column
 * and refreshes its stamp. cleanupChunks later drops columns whose stamp is too old, so it has to
 * be called from time to time or the cache only grows.
 */
package app.core;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.List;

public class ChunkCache {
    final BiomeLayerSource world;
    private long lastCleanupTime;
    /**
     * The map and the list hold the same columns: the map serves lookups and the list lets cleanup
     * walk every entry.
     */
    private final Long2ObjectMap<ChunkColumn> chunkMap = new Long2ObjectOpenHashMap(4096);
    private final List<ChunkColumn> chunkList = Lists.newArrayList();

    public ChunkCache(BiomeLayerSource worldIn) {
        this.world = worldIn;
    }

    public ChunkColumn getOrCreateChunk(int x, int z) {
        // Block coordinates become chunk coordinates by an arithmetic shift, so x = -1 maps to
        // chunk -1 and x = 31 maps to chunk 1.
        x >>= 4;
        z >>= 4;
        // Packs chunk x into the low 32 bits and chunk z into the high 32 bits; cleanupChunks
        // rebuilds the same key to remove an entry.
        long i = (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
        ChunkColumn chunkblockcache = this.chunkMap.get(i);
        if (chunkblockcache == null) {
            chunkblockcache = new ChunkColumn(this, x, z);
            this.chunkMap.put(i, chunkblockcache);
            this.chunkList.add(chunkblockcache);
        }

        chunkblockcache.lastSaveTime = MinecraftServer2.getTime();
        return chunkblockcache;
    }

    public Biome getBlockOrDefault(int x, int z, Biome defaultBlock) {
        // getBlock receives the unshifted block coordinates, not the chunk coordinates.
        Biome biome = this.getOrCreateChunk(x, z).getBlock(x, z);
        return biome == null ? defaultBlock : biome;
    }

    public void cleanupChunks() {
        long i = MinecraftServer2.getTime();
        long j = i - this.lastCleanupTime;
        // Sweeps only when more than 7500 time units have passed since the last sweep, or at once
        // if the clock went backwards.
        if (j > 7500L || j < 0L) {
            this.lastCleanupTime = i;

            for (int k = 0; k < this.chunkList.size(); ++k) {
                ChunkColumn chunkblockcache = this.chunkList.get(k);
                long l = i - chunkblockcache.lastSaveTime;
                if (l > 30000L || l < 0L) {
                    // Decrementing k keeps the loop from skipping the element that shifts into
                    // this slot.
                    this.chunkList.remove(k--);
                    long i1 = (long) chunkblockcache.chunkX & 4294967295L | ((long) chunkblockcache.chunkZ & 4294967295L) << 32;
                    this.chunkMap.remove(i1);
                }
            }
        }

    }

    public Biome[] getColumnSections(int x, int z) {
        // Returns the column's own array, so writes to it change the cached data.
        return this.getOrCreateChunk(x, z).blocks;
    }
}
