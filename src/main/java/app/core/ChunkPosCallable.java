/*
 * Holds a chunk and a block position, and when called returns CrashReport2's description of that
 * x, y, z position.
 */
package app.core;

import net.minecraft.world.chunk.Chunk;

public class ChunkPosCallable implements ResultCallable<String>
{
    final int posX;
    final int posY;
    final int posZ;
    final Chunk chunk;

    public ChunkPosCallable(Chunk chunk, int x, int y, int z)
    {
        this.chunk = chunk;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    @Override
    public String call() throws Exception
    {
        return CrashReport2.describeWorldPosition(this.posX, this.posY, this.posZ);
    }
}
