/*
 * Makes projectile items whose stacks carry a potion type. New stacks get the creative tab's
 * default potion, and firing creates a tipped-arrow entity given the fired stack. The creative
 * listing, tooltip and display name all set or read that potion through PotionHelper.
 */
package app.core;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class ItemTippedArrow extends ProjectileItem
{
    @Override
    public ItemStack createItemStack()
    {
        return PotionHelper.setPotion(super.createItemStack(), CreativeTab.DEFAULT_POTION);
    }

    @Override
    public AbstractArrow2 createProjectile(World worldIn, ItemStack stack, BaseLivingEntity shooter)
    {
        TippedArrowEntity entityarrow = new TippedArrowEntity(worldIn, shooter);
        entityarrow.setStack(stack);
        return entityarrow;
    }

    @Override
    public void getSubItems(CreativeTabs tab, FilledList<ItemStack> subItems)
    {
        if (this.isInToolClass(tab))
        {
            for (PotionType potiontype : PotionType.REGISTRY)
            {
                // Potion types with no effects are skipped, so the tab lists one arrow for each
                // registered type that has at least one effect.
                if (!potiontype.getEffects().isEmpty())
                {
                    subItems.add(PotionHelper.setPotion(new ItemStack(this), potiontype));
                }
            }
        }
    }

    @Override
    public void addInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, Checkable flagIn)
    {
        PotionHelper.addPotionTooltip(stack, tooltip, 0.125F);
    }

    @Override
    public String getItemStackDisplayName(ItemStack stack)
    {
        // The shown name is the translation of a key built from the prefix "tipped_arrow.effect."
        // and the stack's potion type.
        return I18n.translate(PotionHelper.getPotion(stack).getNamePrefixed("tipped_arrow.effect."));
    }
}
