/*
 * Builds an 8 by 8 room piece, local x and z 0..7, from the shared villageType state. It can add a
 * house below and a roof layer when nothing is above. It then scatters random columns inside and
 * lays three wall rings with a patch in the middle of each side.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class CabinPiece extends VillagePiece2
{
    public CabinPiece()
    {
    }

    public CabinPiece(Direction facing, NeighborNode room, Random rand)
    {
        super(1, facing, room, 1, 1, 1);
    }

    @Override
    public boolean addComponentParts(World world, Random random, StructureBoundingBox box)
    {
        // Integer division makes this true only for levels of 25 and up: 30 / 25 = 1 builds the
        // house, 24 / 25 = 0 skips it, and a negative level also skips it.
        if (villageType.level / 25 > 0)
        {
            buildHouse(world, box, 0, 0, villageType.linked[Direction.DOWN.getId()]);
        }

        if (villageType.neighbors[Direction.UP.getId()] == null)
        {
            // The y 4 layer over the interior 1..6 is laid only when the UP neighbor slot is null.
            fillWithBlock(world, box, 1, 4, 1, 6, 4, 6, primaryBlock);
        }

        for (int i = 1; i <= 6; ++i)
        {
            for (int j = 1; j <= 6; ++j)
            {
                // Each of the 36 interior columns gets a column with chance 2/3; k is 2 with
                // chance 1/4 and 3 otherwise, so the column spans y 2..3 or only y 3.
                if (random.nextInt(3) != 0)
                {
                    int k = 2 + (random.nextInt(4) == 0 ? 0 : 1);
                    generateBoxOutline(world, box, i, k, j, i, 3, j, Blocks.SPONGE.getStateFromMeta(1), Blocks.SPONGE.getStateFromMeta(1), false);
                }
            }
        }

        // Rings at y 1, 2 and 3 go secondary, tertiary, secondary; the x 0 and x 7 sides run the
        // full 0..7, the z sides only 1..6, so corners are set once.
        generateBoxOutline(world, box, 0, 1, 0, 0, 1, 7, secondaryBlock, secondaryBlock, false);
        generateBoxOutline(world, box, 7, 1, 0, 7, 1, 7, secondaryBlock, secondaryBlock, false);
        generateBoxOutline(world, box, 1, 1, 0, 6, 1, 0, secondaryBlock, secondaryBlock, false);
        generateBoxOutline(world, box, 1, 1, 7, 6, 1, 7, secondaryBlock, secondaryBlock, false);
        generateBoxOutline(world, box, 0, 2, 0, 0, 2, 7, tertiaryBlock, tertiaryBlock, false);
        generateBoxOutline(world, box, 7, 2, 0, 7, 2, 7, tertiaryBlock, tertiaryBlock, false);
        generateBoxOutline(world, box, 1, 2, 0, 6, 2, 0, tertiaryBlock, tertiaryBlock, false);
        generateBoxOutline(world, box, 1, 2, 7, 6, 2, 7, tertiaryBlock, tertiaryBlock, false);
        generateBoxOutline(world, box, 0, 3, 0, 0, 3, 7, secondaryBlock, secondaryBlock, false);
        generateBoxOutline(world, box, 7, 3, 0, 7, 3, 7, secondaryBlock, secondaryBlock, false);
        generateBoxOutline(world, box, 1, 3, 0, 6, 3, 0, secondaryBlock, secondaryBlock, false);
        generateBoxOutline(world, box, 1, 3, 7, 6, 3, 7, secondaryBlock, secondaryBlock, false);
        // Two-wide, two-high tertiary patches then go over the middle of each side at y 1..2.
        generateBoxOutline(world, box, 0, 1, 3, 0, 2, 4, tertiaryBlock, tertiaryBlock, false);
        generateBoxOutline(world, box, 7, 1, 3, 7, 2, 4, tertiaryBlock, tertiaryBlock, false);
        generateBoxOutline(world, box, 3, 1, 0, 4, 2, 0, tertiaryBlock, tertiaryBlock, false);
        generateBoxOutline(world, box, 3, 1, 7, 4, 2, 7, tertiaryBlock, tertiaryBlock, false);

        // With the SOUTH link set, fillArea runs over exactly the x 3..4, y 1..2, z 0 patch placed
        // just above.
        if (villageType.linked[Direction.SOUTH.getId()])
        {
            fillArea(world, box, 3, 1, 0, 4, 2, 0, false);
        }

        return true;
    }
}
