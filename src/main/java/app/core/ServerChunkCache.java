/*
 * Holds a world's chunks in a map keyed by ChunkPos.pack of x and z. getLoadedChunk reads only the
 * map, getOrLoadChunk falls back to chunk storage, and provideChunk falls back again to the
 * generator, caching whatever it gets. dropChunk marks a chunk and queues its key, and tick later
 * unloads, saves and removes up to 100 still-marked chunks. Any lookup through getLoadedChunk
 * clears the mark, which cancels a pending unload. saveChunks writes changed chunks and, in
 * incremental mode, stops after 24.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps the loaded chunks of a world and loads, generates, saves and unloads them.
 */
public class ServerChunkCache implements ChunkProvider {
	private static final Logger LOGGER = LogManager.getLogger ();
	/**
	 * Keys queued for unloading. A key may outlive its chunk or its mark; tick checks both before
	 * unloading.
	 */
	private final Set<Long> droppedChunks = Sets.newHashSet ();
	private final ChunkHandler chunkGenerator;
	private final ChunkSource chunkStorage;
	private final Long2ObjectMap<Chunk> loadedChunks = new Long2ObjectOpenHashMap (8192);
	private final core.World2 world;

	public ServerChunkCache(core.World2 worldIn, ChunkSource chunkStorage, ChunkHandler chunkGeneratorIn) {
		world = worldIn;
		this.chunkStorage = chunkStorage;
		chunkGenerator = chunkGeneratorIn;
	}

	/**
	 * Returns all loaded chunks.
	 */
	public Collection<Chunk> getLoadedChunks() {
		return loadedChunks.values ();
	}

	public void dropChunk(Chunk chunk) {
		// Only chunks the world provider allows are queued; a refused chunk stays loaded and its
		// flag is left unchanged.
		if (world.provider.canDropChunk (chunk.x, chunk.z)) {
			droppedChunks.add (ChunkPos.pack (chunk.x, chunk.z));
			chunk.unloaded = true;
		}
	}

	/**
	 * Queues all loaded chunks for unloading.
	 */
	public void dropAllChunks() {
		// dropChunk only adds to droppedChunks and sets a flag, so walking the map's live values
		// here does not change the map.
		ObjectIterator iterator = loadedChunks.values ().iterator ();
		while (iterator.hasNext ()) {
			Chunk chunk = (Chunk) iterator.next ();
			dropChunk (chunk);
		}
	}

	/**
	 * Returns the loaded chunk at the given coordinates, or null, and clears its unload mark.
	 */
	@Override
	@Nullable
	public Chunk getLoadedChunk(int x, int z) {
		long i = ChunkPos.pack (x, z);
		Chunk chunk = (Chunk) loadedChunks.get (i);
		if (chunk != null) {
			// Clearing the mark cancels a pending unload, because tick skips queued keys whose
			// chunk is no longer marked.
			chunk.unloaded = false;
		}
		return chunk;
	}

	@Nullable
	public Chunk getOrLoadChunk(int x, int z) {
		Chunk chunk = getLoadedChunk (x, z);
		if (null == chunk) {
			chunk = loadChunkFromStorage (x, z);
			if (null != chunk) {
				// The chunk is put in the map before onChunkLoad and populateChunk, which receive
				// this provider and so can already find it here.
				loadedChunks.put (ChunkPos.pack (x, z), chunk);
				chunk.onChunkLoad ();
				chunk.populateChunk (this, chunkGenerator);
			}
		}
		return chunk;
	}

	@Override
	public Chunk provideChunk(int x, int z) {
		Chunk chunk = getOrLoadChunk (x, z);
		// Reached only when neither the map nor storage had the chunk. A generator failure becomes
		// a CrashException that records the coordinates and the packed key.
		if (chunk == null) {
			long i = ChunkPos.pack (x, z);
			try {
				chunk = chunkGenerator.getChunk (x, z);
			} catch (Throwable throwable) {
				CrashReport crashreport = CrashReport.createCrashReport (throwable, "Exception generating new chunk");
				CrashReport2 crashreportcategory = crashreport.makeCategory ("Chunk to be generated");
				crashreportcategory.addDetailValue ("Location", String.format ("%d,%d", new Object[] { Integer.valueOf (x), Integer.valueOf (z) }));
				crashreportcategory.addDetailValue ("Position hash", Long.valueOf (i));
				crashreportcategory.addDetailValue ("Generator", chunkGenerator);
				throw new CrashException (crashreport);
			}
			loadedChunks.put (i, chunk);
			chunk.onChunkLoad ();
			chunk.populateChunk (this, chunkGenerator);
		}
		return chunk;
	}

	@Nullable
	private Chunk loadChunkFromStorage(int x, int z) {
		try {
			Chunk chunk = chunkStorage.loadChunk (world, x, z);
			if (null != chunk) {
				chunk.setLastSaveTime (world.getGameTime ());
				chunkGenerator.saveChunk (chunk, x, z);
			}
			return chunk;
		} catch (Exception exception) {
			LOGGER.error ("Couldn't load chunk", exception);
			return null;
		}
	}

	private void saveEntities(Chunk chunkIn) {
		try {
			chunkStorage.saveChunkEntities (world, chunkIn);
		} catch (Exception exception) {
			// Failures are logged and swallowed; callers carry on as if the save worked.
			LOGGER.error ("Couldn't save entities", exception);
		}
	}

	private void saveChunk(Chunk chunkIn) {
		try {
			chunkIn.setLastSaveTime (world.getGameTime ());
			chunkStorage.saveChunkData (world, chunkIn);
		} catch (IOException ioexception) {
			LOGGER.error ("Couldn't save chunk", ioexception);
		} catch (DecodeException messedupexceptionreportexception) {
			LOGGER.error ("Couldn't save chunk; already in use by another instance of Minecraft?", messedupexceptionreportexception);
		}
	}

	/**
	 * Saves chunks from this provider to disk. Saves all chunks if parameter is true, or just chunks that had changed
	 * since last save if parameter is false.
	 */
	public boolean saveChunks(boolean flag) {
		// Works on a snapshot of the loaded chunks. With flag true, entities of every chunk are
		// saved and each chunk needing a save is written. With flag false, the method returns
		// false right after the 24th write, so with 30 changed chunks 24 are saved and 6 are left
		// for a later call.
		int i = 0;
		List<Chunk> list = Lists.newArrayList (loadedChunks.values ());
		for (int j = 0; j < list.size (); ++j) {
			Chunk chunk = list.get (j);
			if (flag) {
				saveEntities (chunk);
			}
			if (chunk.needsSaving (flag)) {
				saveChunk (chunk);
				chunk.setModified (false);
				++i;
				if (i == 24 && !flag) {
					return false;
				}
			}
		}
		return true;
	}

	public void flushStorage() {
		chunkStorage.flush ();
	}

	@Override
	public boolean tick() {
		if (!world.savingDisabled) {
			if (!droppedChunks.isEmpty ()) {
				Iterator<Long> iterator = droppedChunks.iterator ();
				// i counts only chunks actually unloaded, while iterator.remove runs for every
				// visited key. Stale keys (chunk gone or mark cleared) are therefore discarded
				// without using up the limit of 100.
				for (int i = 0; i < 100 && iterator.hasNext (); iterator.remove ()) {
					Long olong = iterator.next ();
					Chunk chunk = loadedChunks.get (olong);
					if (chunk != null && chunk.unloaded) {
						// The unload hook runs first, then chunk data and entities are saved, and
						// only then is the chunk removed from the map.
						chunk.onChunkUnload ();
						saveChunk (chunk);
						saveEntities (chunk);
						loadedChunks.remove (olong);
						++i;
					}
				}
			}
			// Storage ticks only while saving is enabled; tick always returns false.
			chunkStorage.tickStorage ();
		}
		return false;
	}

	/**
	 * Returns whether saving is enabled for the world.
	 */
	public boolean canSave() {
		return !world.savingDisabled;
	}

	@Override
	public String makeString() {
		return "ServerChunkCache: " + loadedChunks.size () + " Drop: " + droppedChunks.size ();
	}

	public List<SpawnEntry2> getSpawnList(MobCategory enumcreaturetype, BlockPos pos) {
		return chunkGenerator.getSpawnEntries (enumcreaturetype, pos);
	}

	@Nullable
	public BlockPos findNearestStructure(World worldIn, String structureName, BlockPos position, boolean findUnexplored) {
		return chunkGenerator.findSpawnPosition (worldIn, structureName, position, findUnexplored);
	}

	public boolean isInsideStructure(World worldIn, String structureName, BlockPos pos) {
		return chunkGenerator.hasStructure (worldIn, structureName, pos);
	}

	public int getLoadedChunkCount() {
		return loadedChunks.size ();
	}

	public boolean isChunkLoaded(int x, int z) {
		return loadedChunks.containsKey (ChunkPos.pack (x, z));
	}

	@Override
	public boolean chunkExists(int x, int z) {
		// True if the chunk is loaded or storage reports it stored; nothing is loaded here.
		return loadedChunks.containsKey (ChunkPos.pack (x, z)) || chunkStorage.isChunkStored (x, z);
	}
}
