package app.core;

import net.minecraft.world.World;

/**
 * Food that stacks to one and leaves an empty bowl behind once eaten.
 */
public class FoodItem extends EffectItem {

    public FoodItem(int nutrition) {
        super(nutrition, false);
        // Limited to one per stack, so the returned bowl can take the stack's place.
        setMaxStackSize(1);
    }

    /**
     * Called when the entity finishes using this item; hands back an empty bowl.
     */
    @Override
    public ItemStack onItemUseFinish(ItemStack itemstack, World world, LivingEntity entity) {
        // The eating effects run first. The stack they return is discarded and a bowl is returned
        // instead.
        super.onItemUseFinish(itemstack, world, entity);
        return new ItemStack(Items.BOWL);
    }
}
