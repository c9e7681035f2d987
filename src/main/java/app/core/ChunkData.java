/*
 * Holds one 16×16×16 section of a chunk: block states, a block-light array and an optional
 * sky-light array. setBlockState keeps a running count of non-air blocks and of randomly ticking
 * blocks, which isEmpty and hasTickingBlocks read. recalculateCounts rebuilds both counts from
 * storage after the storage has been filled directly.
 */
package app.core;

import optifine.Reflector;

public class ChunkData {
	private final int yPosition;
	private int blockCount;
	private int tickingBlockCount;
	private final BlockStorage storage;
	private NibbleArray2 blockLightArray;
	/**
	 * This stays null when the section is built without sky, so getSkyLight and setSkyLight need a
	 * prior setSkyLightArray in that case.
	 */
	private NibbleArray2 skyLightArray;
	
	public ChunkData(int position, boolean hasSky) {
		this.yPosition = position;
		this.storage = new BlockStorage();
		blockLightArray = new NibbleArray2();
		if(hasSky) {
			skyLightArray = new NibbleArray2();
		}
	}
	
	public BlockState getBlockState(int x, int y, int z) {
		return storage.getState(x, y, z);
	}
	public void setBlockState(int x, int y, int z, BlockState state) {
		// store the clean state rather than an extended one
		if(Reflector.IExtendedBlockState.isInstance(state)) {
			state = (BlockState) Reflector.call(state, Reflector.IExtendedBlockState_getClean);
		}
		// The old state is read before the write so that its block's share of the counts can be
		// removed first. For example, replacing stone with air lowers blockCount by one and raises
		// nothing.
		BlockState oldState = getBlockState(x, y, z);
		Block oldBlock = oldState.getBlock();
		Block newBlock = state.getBlock();
		if(oldBlock != Blocks.AIR) {
			--blockCount;
			if(oldBlock.ticksRandomly()) {
				--tickingBlockCount;
			}
		}
		if(newBlock != Blocks.AIR) {
			++blockCount;
			if(newBlock.ticksRandomly()) {
				++tickingBlockCount;
			}
		}
		storage.setState(x, y, z, state);
	}
	
	public boolean isEmpty() {
		return blockCount == 0;
	}
	public boolean hasTickingBlocks() {
		return tickingBlockCount > 0;
	}
	public int getYPosition() {
		return yPosition;
	}
	
	public void setSkyLight(int x, int y, int z, int value) {
		skyLightArray.set(x, y, z, value);
	}
	
	public int getSkyLight(int x, int y, int z) {
		return skyLightArray.get(x, y, z);
	}
	
	public void setBlockLight(int x, int y, int z, int value) {
		this.blockLightArray.set(x, y, z, value);
	}
	
	public int getBlockLight(int x, int y, int z) {
		return this.blockLightArray.get(x, y, z);
	}
	
	/**
	 * Walks all 4096 positions. A position counts as a block only when its state is not the same
	 * object as air's default state, so the check relies on state instances being shared.
	 */
	public void recalculateCounts() {
		BlockState state = Blocks.AIR.getDefaultState();
		int i = 0;
		int j = 0;
		for(int y = 0; y < 16; y++) {
			for(int z = 0; z < 16; z++) {
				for(int x = 0; x < 16; x++) {
					BlockState bs = storage.getState(x, y, z);
					if(bs != state) {
						i++;
						Block block = bs.getBlock();
						if(block.ticksRandomly()) {
							j++;
						}
					}
				}
			}
		}
		blockCount = i;
		tickingBlockCount = j;
	}
	
	public BlockStorage getBlockStorage() {
		return storage;
	}
	
	public NibbleArray2 getBlockLightArray() {
		return blockLightArray;
	}

	public NibbleArray2 getSkyLightArray() {
		return skyLightArray;
	}

	public void setBlockLightArray(NibbleArray2 arr) {
		blockLightArray = arr;
	}

	public void setSkyLightArray(NibbleArray2 arr) {
		skyLightArray = arr;
	}
}
