/*
 * Holds a fixed grid of chunk renderers, (2·distance+1) wide, 16 high and (2·distance+1) deep, in
 * one flat array where x varies fastest, then y, then z. setCenter moves each renderer so the grid
 * wraps around a viewer's x and z. markBlocksForUpdate and getChunk map world coordinates into the
 * grid by wrapping them modulo its size.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class RenderChunkArray {
	protected final RenderGlobal provider;
	protected final World world;
	protected int sizeY;
	protected int sizeX;
	protected int sizeZ;
	public ChunkRender[] renderChunks;

	public RenderChunkArray(World world, int renderDistance, RenderGlobal provider, MenuFactory factory) {
		this.provider = provider;
		this.world = world;
		// The sizes stay zero until this runs, so it must come before createChunks allocates the
		// array.
		this.setRenderDistance(renderDistance);
		this.createChunks(factory);
	}

	protected void createChunks(MenuFactory factory) {
		int i = this.sizeX * this.sizeY * this.sizeZ;
		this.renderChunks = new ChunkRender[i];
		int j = 0;

		for (int k = 0; k < this.sizeX; ++k) {
			for (int l = 0; l < this.sizeY; ++l) {
				for (int i1 = 0; i1 < this.sizeZ; ++i1) {
					// With sizeX 5 and sizeY 16, x 1, y 2, z 3 gives (3·16+2)·5+1 = 251. The
					// counter j follows loop order (x outermost), so it differs from this slot
					// index.
					int j1 = (i1 * this.sizeY + l) * this.sizeX + k;
					this.renderChunks[j1] = factory.createMenu(this.world, this.provider, j++);
					this.renderChunks[j1].setPosition(k * 16, l * 16, i1 * 16);
				}
			}
		}
	}

	public void updateChunks() {
		for (ChunkRender chunkrender : this.renderChunks) {
			chunkrender.destroy();
		}
	}

	/**
	 * Sets the grid size from the given render distance; the height is always 16.
	 */
	protected void setRenderDistance(int newChunkRenderDistance) {
		// A render distance of 2 gives a grid 5 chunks wide and deep.
		int i = newChunkRenderDistance * 2 + 1;
		this.sizeX = i;
		this.sizeY = 16;
		this.sizeZ = i;
	}

	public void setCenter(double where, double where2) {
		// Subtracting 8 measures from the middle of a 16-block chunk.
		int i = MathHelper.floor(where) - 8;
		int j = MathHelper.floor(where2) - 8;
		int k = this.sizeX * 16;

		for (int l = 0; l < this.sizeX; ++l) {
			int i1 = this.wrapCoordinate(i, k, l);

			for (int j1 = 0; j1 < this.sizeZ; ++j1) {
				int k1 = this.wrapCoordinate(j, k, j1);

				for (int l1 = 0; l1 < this.sizeY; ++l1) {
					int i2 = l1 * 16;
					ChunkRender chunkrender = this.renderChunks[(j1 * this.sizeY + l1) * this.sizeX + l];
					chunkrender.setPosition(i1, i2, k1);
				}
			}
		}
	}

	/**
	 * Returns index·16 shifted by a multiple of range so it lands within half a range of coord.
	 * When j is negative, subtracting range−1 turns truncating division into floor division. For
	 * example, coord 200, range 80 and index 0 give j = −160, then −239, and −239/80 = −2, so the
	 * result is 160.
	 */
	private int wrapCoordinate(int coord, int range, int index) {
		int i = index * 16;
		int j = i - coord + range / 2;

		if (j < 0) {
			j -= range - 1;
		}

		return i - j / range * range;
	}

	public void markBlocksForUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ,
			boolean updateImmediately) {
		int i = MathHelper.intFloorDiv(minX, 16);
		int j = MathHelper.intFloorDiv(minY, 16);
		int k = MathHelper.intFloorDiv(minZ, 16);
		int l = MathHelper.intFloorDiv(maxX, 16);
		int i1 = MathHelper.intFloorDiv(maxY, 16);
		int j1 = MathHelper.intFloorDiv(maxZ, 16);

		for (int k1 = i; k1 <= l; ++k1) {
			// Java's % keeps the sign of the dividend, so a negative remainder is moved up; −1 % 5
			// gives −1, which becomes 4.
			int l1 = k1 % this.sizeX;

			if (l1 < 0) {
				l1 += this.sizeX;
			}

			for (int i2 = j; i2 <= i1; ++i2) {
				int j2 = i2 % this.sizeY;

				if (j2 < 0) {
					j2 += this.sizeY;
				}

				for (int k2 = k; k2 <= j1; ++k2) {
					int l2 = k2 % this.sizeZ;

					if (l2 < 0) {
						l2 += this.sizeZ;
					}

					int i3 = (l2 * this.sizeY + j2) * this.sizeX + l1;
					ChunkRender chunkrender = this.renderChunks[i3];
					chunkrender.setNeedsUpdate(updateImmediately);
				}
			}
		}
	}

	@Nullable
	public ChunkRender getChunk(BlockPos ppos) {
		// Shifting right by 4 is floor division by 16, which matches intFloorDiv for negative
		// coordinates too.
		int i = ppos.getX() >> 4;
		int j = ppos.getY() >> 4;
		int k = ppos.getZ() >> 4;

		// Only y is bounds-checked and gives null outside 0–15; x and z always wrap into the grid.
		if (j >= 0 && j < this.sizeY) {
			i = i % this.sizeX;

			if (i < 0) {
				i += this.sizeX;
			}

			k = k % this.sizeZ;

			if (k < 0) {
				k += this.sizeZ;
			}

			int l = (k * this.sizeY + j) * this.sizeX + i;
			return this.renderChunks[l];
		} else {
			return null;
		}
	}
}
