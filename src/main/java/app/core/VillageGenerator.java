/*
 * Builds a structure start for one chunk. It places a first piece near the chunk's corner, then
 * grows the structure from randomly chosen pending pieces until none remain. Finally it computes
 * the bounding box and moves the structure to ground level.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class VillageGenerator extends StructureStart {
    public VillageGenerator() {
    }

    public VillageGenerator(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        StructureRegistry.reset();
        // Converts chunk coordinates to block coordinates: chunkX 3 gives 3 * 16 + 2 = 50.
        StructureComponent start = new StructureComponent(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.components.add(start);
        start.addChildren(start, this.components, random);
        List<StructureComponent3> pending = start.pendingPieces;
        while (!pending.isEmpty()) {
            // Picks pieces in random order; the loop ends once addChildren stops adding to the
            // pending list.
            int index = random.nextInt(pending.size());
            StructureComponent3 piece = pending.remove(index);
            piece.addChildren(start, this.components, random);
        }
        updateBoundingBox();
        moveToGroundLevel(world, random, 10);
    }
}
