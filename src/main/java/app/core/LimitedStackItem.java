/*
 * Block item whose stacks hold at most 7, whatever the metadata.
 */
package app.core;

public class LimitedStackItem extends BlockItem
{
    public LimitedStackItem(Block block)
    {
        super(block);
    }

    @Override
    public int getMaxStackSize(int meta)
    {
        return 7;
    }
}
