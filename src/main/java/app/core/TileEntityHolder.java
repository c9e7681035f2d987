/*
 * Pairs a Direction with a BlockPos, both set by the constructor and changeable through setters or
 * directly.
 */
package app.core;

public class TileEntityHolder extends ToggleableBase
{
    /**
     * Both fields are public, so callers can change them without the setters.
     */
    public Direction tag;
    public BlockPos position;

    public Direction getTag()
    {
        return tag;
    }

    public void setPosition(BlockPos te)
    {
        this.position = te;
    }

    public void setTag(Direction tag)
    {
        this.tag = tag;
    }

    public BlockPos getPosition()
    {
        return position;
    }

    public TileEntityHolder(BlockPos b, Direction t)
    {
        this.position = b;
        this.tag = t;
    }
}
