/*
 * An item that names a non-player living entity after the stack's custom hover name when swung at
 * it, using up one item.
 */
package app.core;

public class ItemEntityInteract extends Item {
    public ItemEntityInteract() {
        this.setToolClass(CreativeTabs.TOOLS);
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, AbstractPlayer playerIn, LivingEntity entityIn, Hand hand) {
        // Both conditions must hold; otherwise nothing changes and false is returned.
        if (stack.hasCustomHoverName() && !(entityIn instanceof AbstractPlayer)) {
            entityIn.setCustomNameTag(stack.getHoverName());
            if (entityIn instanceof MobEntity)
                ((MobEntity) entityIn).enablePersistence();
            stack.shrink(1);
            return true;
        }
        return false;
    }
}
