/*
 * Structure piece that builds a small hut raised on four log posts, with spruce plank floor and
 * walls, a stair-trimmed roof edge and a few furnishings, then spawns one Biome2 entity inside.
 * spawnedWitch is saved and loaded under "Witch", so a piece generated again after a reload or for
 * another area does not spawn a second one.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class WitchHutPiece extends SizedStructurePiece
{
    private boolean spawnedWitch;

    public WitchHutPiece()
    {
    }

    public WitchHutPiece(Random rand, int x, int z)
    {
        // Starts at the given x and z with y fixed at 64; the build below uses local x 0..6 and z
        // 0..8.
        super(rand, x, 64, z, 7, 7, 9);
    }

    /**
     * (abstract) Helper method to write subclass data to NBT
     */
    @Override
    protected void writeStructureToNBT(CompoundTag tagCompound)
    {
        super.writeStructureToNBT(tagCompound);
        // Persisting the flag keeps the entity from being spawned again after the piece is
        // reloaded.
        tagCompound.putBoolean("Witch", spawnedWitch);
    }

    /**
     * (abstract) Helper method to read subclass data from NBT
     */
    @Override
    protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage templateStorage)
    {
        super.readStructureFromNBT(tagCompound, templateStorage);
        // Read after super so the parent's state is restored first.
        spawnedWitch = tagCompound.getBoolean("Witch");
    }

    /**
     * Builds the hut and, once, spawns its witch inside.
     */
    @Override
    public boolean addComponentParts(World world, Random random, StructureBoundingBox box)
    {
        // With no ground height found for this box, the piece reports failure and places nothing.
        if (!findGroundHeight(world, box, 0))
        {
            return false;
        }
        else
        {
            // Floor at y 1 over x 1..5, z 1..7, top at y 4 over z 2..7, and a three-wide step at z
            // 0; walls follow at y 2..3, the z 2 wall covering only x 2..3.
            generateBoxOutline(world, box, 1, 1, 1, 5, 1, 7, Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), false);
            generateBoxOutline(world, box, 1, 4, 2, 5, 4, 7, Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), false);
            generateBoxOutline(world, box, 2, 1, 0, 4, 1, 0, Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), false);
            generateBoxOutline(world, box, 2, 2, 2, 3, 3, 2, Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), false);
            generateBoxOutline(world, box, 1, 2, 3, 1, 3, 6, Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), false);
            generateBoxOutline(world, box, 5, 2, 3, 5, 3, 6, Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), false);
            generateBoxOutline(world, box, 2, 2, 7, 4, 3, 7, Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), Blocks.PLANKS.getStateFromMeta(WoodType.SPRUCE.getId()), false);
            // Corner logs at x 1 and 5, z 2 and 7 run from y 0 up to 3, one below the floor.
            generateBoxOutline(world, box, 1, 0, 2, 1, 3, 2, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
            generateBoxOutline(world, box, 5, 0, 2, 5, 3, 2, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
            generateBoxOutline(world, box, 1, 0, 7, 1, 3, 7, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
            generateBoxOutline(world, box, 5, 0, 7, 5, 3, 7, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
            setBlockState(world, Blocks.FENCE.getDefaultState(), 2, 3, 2, box);
            setBlockState(world, Blocks.FENCE.getDefaultState(), 3, 3, 7, box);
            // Air goes into three wall spots at y 3 after the walls, so it is not filled again.
            setBlockState(world, Blocks.AIR.getDefaultState(), 1, 3, 4, box);
            setBlockState(world, Blocks.AIR.getDefaultState(), 5, 3, 4, box);
            setBlockState(world, Blocks.AIR.getDefaultState(), 5, 3, 5, box);
            setBlockState(world, Blocks.FLOWER_POT.getDefaultState().withValue(FlowerPotBlock.CONTENTS, PotContents.MUSHROOM_RED), 1, 3, 5, box);
            setBlockState(world, Blocks.CRAFTING_TABLE.getDefaultState(), 3, 2, 6, box);
            setBlockState(world, Blocks.CAULDRON.getDefaultState(), 4, 2, 6, box);
            setBlockState(world, Blocks.FENCE.getDefaultState(), 1, 2, 1, box);
            setBlockState(world, Blocks.FENCE.getDefaultState(), 5, 2, 1, box);
            // One stair state per facing trims y 4: north along z 1, east along x 0, west along x
            // 6, south along z 8.
            BlockState iblockstate = Blocks.SPRUCE_STAIRS.getDefaultState().withValue(PropertyDirection.FACING, Direction.NORTH);
            BlockState iblockstate1 = Blocks.SPRUCE_STAIRS.getDefaultState().withValue(PropertyDirection.FACING, Direction.EAST);
            BlockState iblockstate2 = Blocks.SPRUCE_STAIRS.getDefaultState().withValue(PropertyDirection.FACING, Direction.WEST);
            BlockState iblockstate3 = Blocks.SPRUCE_STAIRS.getDefaultState().withValue(PropertyDirection.FACING, Direction.SOUTH);
            generateBoxOutline(world, box, 0, 4, 1, 6, 4, 1, iblockstate, iblockstate, false);
            generateBoxOutline(world, box, 0, 4, 2, 0, 4, 7, iblockstate1, iblockstate1, false);
            generateBoxOutline(world, box, 6, 4, 2, 6, 4, 7, iblockstate2, iblockstate2, false);
            generateBoxOutline(world, box, 0, 4, 8, 6, 4, 8, iblockstate3, iblockstate3, false);

            // i takes 2 then 7 and j takes 1 then 5, so the four corner posts are extended
            // downward from y -1.
            for (int i = 2; i <= 7; i += 5)
            {
                for (int j = 1; j <= 5; j += 4)
                {
                    fillColumnDown(world, Blocks.LOG.getDefaultState(), j, -1, i, box);
                }
            }

            // The local spot (2, 2, 5) becomes world coordinates through the piece's offsets, and
            // the spawn happens only while that spot lies in the current box, so at most once
            // across all boxes.
            if (!spawnedWitch)
            {
                int k = getXWithOffset(2, 5);
                int l = getYWithOffset(2);
                int i1 = getZWithOffset(2, 5);

                if (box.contains(new BlockPos(k, l, i1)))
                {
                    // Setting the flag is what makes later calls, and reloads via NBT, skip the
                    // spawn.
                    spawnedWitch = true;
                    Biome2 entitywitch = new Biome2(world);
                    // Placed at the block centre with +0.5 on x and z; persistence is enabled
                    // before it is added to the world.
                    entitywitch.enablePersistence();
                    entitywitch.setLocationAndAngles((double)k + 0.5D, (double)l, (double)i1 + 0.5D, 0.0F, 0.0F);
                    entitywitch.onInitialSpawn(world.getDifficultyForLocation(new BlockPos(k, l, i1)), (Marker7)null);
                    world.spawnEntity(entitywitch);
                }
            }

            return true;
        }
    }
}
