/*
 * An item limited to stacks of one; right-clicking starts using the held stack, records a use
 * statistic and reports success with that stack. isBookValid accepts a tag only when it is
 * non-null, holds a pages list of the required tag type, and no page is longer than 32767
 * characters.
 */
package app.core;

import net.minecraft.world.World;

public class WrittenBookItem extends Item
{
    public WrittenBookItem()
    {
        this.setMaxStackSize(1);
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World worldIn, AbstractPlayer playerIn, Hand handIn)
    {
        ItemStack itemstack = playerIn.getHeldItemFromHand(handIn);
        playerIn.onItemStartUse(itemstack, handIn);
        playerIn.addStat(StatList.getItemUseStat(this));
        return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
    }

    public static boolean isBookValid(CompoundTag compound)
    {
        if (compound == null)
        {
            return false;
        }
        else if (!compound.hasTagOfType("pages", 9))
        {
            return false;
        }
        else
        {
            NbtList nbttaglist = compound.getList("pages", 8);

            // An empty pages list passes, since the loop never runs and true is returned.
            for (int i = 0; i < nbttaglist.tagCount(); ++i)
            {
                String s = nbttaglist.getStringAt(i);

                if (s.length() > 32767)
                {
                    return false;
                }
            }

            return true;
        }
    }
}
