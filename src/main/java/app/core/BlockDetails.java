/*
 * Builds a one-line description of a block from its numeric id, name and class name. If building
 * that text throws anything, it falls back to the id alone.
 */
package app.core;

import net.minecraft.world.World;

public class BlockDetails implements ResultCallable<String>
{
    final Block block;
    final World world;

    public BlockDetails(World worldIn, Block blockIn)
    {
        this.world = worldIn;
        this.block = blockIn;
    }

    @Override
    public String call() throws Exception
    {
        String s;

        try
        {
            s = String.format("ID #%d (%s // %s)", Block.getId(this.block), this.block.getName(), this.block.getClass().getCanonicalName());
        }
        catch (Throwable throwable)
        {
            s = "ID #" + Block.getId(this.block);
        }

        return s;
    }
}
