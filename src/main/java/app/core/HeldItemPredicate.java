package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class HeldItemPredicate implements WorldCostRule
{
    final CrossbowItem ownerItem;

    HeldItemPredicate(CrossbowItem item)
    {
        this.ownerItem = item;
    }

    @Override
    public float getCost(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity)
    {
        return entity != null && entity.isHandActive() && entity.getActiveItemStack() == stack ? 1.0F : 0.0F;
    }
}
