/*
 * Generates a flat debug world that lays out every valid state of every registered block on a
 * grid. A static initializer gathers the states once and picks a near-square grid size. getChunk
 * then asks getStateAt for each column and places the result above a barrier floor. Chunks are
 * never unloaded or saved, and no structures or spawn positions are offered; mob spawns come from
 * the biome at the position.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class ChunkGenerator implements ChunkHandler {
    /**
     * Filled once by the static initializer; its order decides where each state appears on the
     * grid.
     */
    private static final List<BlockState> candidateStates = Lists.newArrayList();
    private static final int gridWidth;
    private static final int gridHeight;
    protected static final BlockState defaultState = Blocks.AIR.getDefaultState();
    protected static final BlockState baseState = Blocks.BARRIER.getDefaultState();
    private final World world;

    static {
        for (Block block : Block.REGISTRY) {
            candidateStates.addAll(block.getStateContainer().getValidStates());
        }

        // Width is the ceiling of the square root of the state count: 100 states gives 10 columns,
        // 101 gives 11.
        gridWidth = MathHelper.ceil(MathHelper.sqrt(candidateStates.size()));

        // Enough rows to hold every state: 101 states over 11 columns gives 9.18, rounded up to 10
        // rows.
        gridHeight = MathHelper.ceil((float) candidateStates.size() / gridWidth);
    }

    public ChunkGenerator(World world2) {
        this.world = world2;
    }

    @Override
    public Chunk getChunk(int x, int z) {
        BlockStateGrid chunkprimer = new BlockStateGrid();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                int i2 = (x * 16) + i;
                int j2 = (z * 16) + j;
                // Barrier floor at y 60 under every column, with the shown state ten blocks above
                // it at y 70.
                chunkprimer.setState(i, 60, j, baseState);
                BlockState blockstate = getStateAt(i2, j2);
                if (blockstate != null) {
                    chunkprimer.setState(i, 70, j, blockstate);
                }
            }
        }
        Chunk chunk = new Chunk(this.world, chunkprimer, x, z);
        chunk.generateSkylightMap();
        // Biomes for the 16x16 area are copied into the chunk's biome array by their byte id.
        Biome[] abiome = this.world.getBiomeProvider().getBiomesInArea((Biome[]) null, x * 16, z * 16, 16, 16);
        byte[] abyte = chunk.getBiomeArray();
        for (int k = 0; k < abyte.length; k++) {
            abyte[k] = (byte) Biome.getIdForBiome(abiome[k]);
        }
        chunk.generateSkylightMap();
        return chunk;
    }

    // Only odd positive coordinates hold a state; they map onto a gridWidth x gridHeight grid
    public static BlockState getStateAt(int x, int z) {
        BlockState blockstate = defaultState;
        if (x <= 0 || z <= 0 || x % 2 == 0 || z % 2 == 0) {
            return blockstate;
        }
        // Halving odd coordinates spaces states two blocks apart: x 7, z 3 gives i 3, j 1, so with
        // 10 columns k is 31.
        int i = x / 2;
        int j = z / 2;
        if (i > gridWidth || j > gridHeight) {
            return blockstate;
        }
        int k = MathHelper.abs((i * gridWidth) + j);
        if (k >= candidateStates.size()) {
            return blockstate;
        }
        return candidateStates.get(k);
    }

    @Override
    public void unloadChunk(int i, int j) {
    }

    @Override
    public boolean canUnload(Chunk chunk, int i, int j) {
        return false;
    }

    @Override
    public List<SpawnEntry2> getSpawnEntries(MobCategory creatureType, BlockPos blockPos) {
        Biome biome = this.world.getBiome(blockPos);
        return biome.getSpawnableList(creatureType);
    }

    @Override
    @Nullable
    public BlockPos findSpawnPosition(World worldIn, String name, BlockPos blockPos, boolean isTemple) {
        return null;
    }

    @Override
    public boolean hasStructure(World worldIn, String name, BlockPos pos) {
        return false;
    }

    @Override
    public void saveChunk(Chunk chunk, int i, int j) {
    }
}
