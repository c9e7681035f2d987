/*
 * Single-stack item that is repaired with repairMaterial, is equipped from the hand on
 * right-click, and is dispensed with the behaviour registered from LeatherArmor.
 */
package app.core;

import net.minecraft.world.World;

public class BrokenItem extends Item
{
    public BrokenItem()
    {
        this.maxStackSize = 1;
        this.setDamage(432);
        this.setToolClass(CreativeTabs.TRANSPORTATION);
        this.registerProperty(new ResourceLocation("broken"), new BrokenPropertyGetter(this));
        DispenserBlock.BEHAVIOR_REGISTRY.register(this, LeatherArmor.DISPENSE_BEHAVIOR);
    }

    public static boolean isStackNotFull(ItemStack stack)
    {
        // False once damage reaches maxDamage - 1; with maxDamage 10, damage 8 gives true and 9
        // gives false.
        return stack.getDamageValue() < stack.getMaxDamage() - 1;
    }

    @Override
    public boolean canRepair(ItemStack toRepair, ItemStack repairItem)
    {
        return repairItem.getItem() == Items.repairMaterial;
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World worldIn, AbstractPlayer playerIn, Hand hand)
    {
        ItemStack itemstack = playerIn.getHeldItemFromHand(hand);
        EquipmentSlot equipmentslottype = MobEntity.getSlotForItemStack(itemstack);
        ItemStack itemstack1 = playerIn.getItemInSlot(equipmentslottype);

        // Equips only into an empty slot: the held stack is copied into it and set to count 0, and
        // that emptied stack is returned as the result.
        if (itemstack1.isEmpty())
        {
            playerIn.setItemStackToSlot(equipmentslottype, itemstack.copy());
            itemstack.setCount(0);
            return new ActionResult<ItemStack>(ActionResultType.SUCCESS, itemstack);
        }
        else
        {
            return new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
        }
    }
}
