package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class EndCityStructure extends StructureGenerator {

    private final int spacing = 20;
    private final int separation = 11;
    private final EndChunkGenerator generator;

    public EndCityStructure(EndChunkGenerator generator) {
        this.generator = generator;
    }

    @Override
    public String getStructureName() {
        return "EndCity";
    }

    @Override
    protected boolean canSpawnStructureAt(int chunkX, int chunkZ) {
        int i = chunkX;
        int j = chunkZ;

        if (chunkX < 0) {
            chunkX -= 19;
        }

        if (chunkZ < 0) {
            chunkZ -= 19;
        }

        int k = chunkX / 20;
        int l = chunkZ / 20;
        Random random = this.world.getSeededRandom(k, l, 10387313); //  Seed
        k = k * 20;
        l = l * 20;
        k = k + (random.nextInt(9) + random.nextInt(9)) / 2;
        l = l + (random.nextInt(9) + random.nextInt(9)) / 2;

        if (i == k && j == l && this.generator.isIslandAt(i, j)) {
            int i1 = getMinCornerHeight(i, j, this.generator);
            return i1 >= 60;
        } else {
            return false;
        }
    }

    @Override
    protected StructureStart createStructureStart(int chunkX, int chunkZ) {
        return new EndCityStart(this.world, this.generator, this.random, chunkX, chunkZ);
    }

    @Override
    public BlockPos getNearestStructurePos(World worldIn, BlockPos structurePos, boolean findUnexplored) {
        this.world = worldIn;
        return findNearestSpawnPosition(worldIn, this, structurePos, 20, 11,
                                        10387313, true, 100, findUnexplored);
    }

    static int getMinCornerHeight(int x, int z, EndChunkGenerator generator) {
        Random random = new Random((long) (x + z * 10387313));
        Rotation rotation = Rotation.values()[random.nextInt(Rotation.values().length)];
        BlockStateGrid endcitypieces$sizeandoffset = new BlockStateGrid();
        generator.fillTerrain(x, z, endcitypieces$sizeandoffset);
        int i = 5;
        int j = 5;

        if (rotation == Rotation.CLOCKWISE_90) {
            i = -5;
        } else if (rotation == Rotation.CLOCKWISE_180) {
            i = -5;
            j = -5;
        } else if (rotation == Rotation.COUNTERCLOCKWISE_90) {
            j = -5;
        }

        int k = endcitypieces$sizeandoffset.getHeightAt(7, 7);
        int l = endcitypieces$sizeandoffset.getHeightAt(7, 7 + j);
        int i1 = endcitypieces$sizeandoffset.getHeightAt(7 + i, 7);
        int j1 = endcitypieces$sizeandoffset.getHeightAt(7 + i, 7 + j);
        int k1 = Math.min(Math.min(k, l), Math.min(i1, j1));
        return k1;
    }

}
