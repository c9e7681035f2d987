/*
 * Returns, when called, the decimal text of the value ChunkPos.pack gives for the stored x and z
 * indices.
 */
package app.core;

public class CoordStringTask implements ResultCallable<String>
{
    final int xIndex;
    final int zIndex;
    final StructureGenerator owner;

    CoordStringTask(StructureGenerator owner, int xIndex, int zIndex)
    {
        this.owner = owner;
        this.xIndex = xIndex;
        this.zIndex = zIndex;
    }

    @Override
    public String call() throws Exception
    {
        return String.valueOf(ChunkPos.pack(this.xIndex, this.zIndex));
    }
}
