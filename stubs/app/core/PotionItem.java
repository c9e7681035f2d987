// Stand-in for the game's potion item: its effects come from the stack's potion tag, and drinking it gives them.
package app.core;

import net.minecraft.world.World;

public class PotionItem extends Item {
   public PotionItem() {
      this.setMaxStackSize(1);
      this.setToolClass(CreativeTabs.BREWING);
   }

   @Override
   public ItemStack createItemStack() {
      return PotionHelper.setPotion(super.createItemStack(), CreativeTab.WATER);
   }

   @Override
   public ActionResult<ItemStack> onItemRightClick(World world, AbstractPlayer player, Hand hand) {
      player.setActiveHand(hand);
      return new ActionResult<>(ActionResultType.SUCCESS, player.getHeldItemFromHand(hand));
   }

   @Override
   public int getMaxItemUseDuration(ItemStack stack) {
      return 32;
   }

   @Override
   public UseAction getItemUseAction(ItemStack stack) {
      return UseAction.DRINK;
   }

   // Drunk: the stack's effects go to the drinker (instant ones act at once) and a glass bottle is left.
   @Override
   public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) {
      AbstractPlayer player = entity instanceof AbstractPlayer ? (AbstractPlayer)entity : null;
      if (!world.isRemote) {
         for (EffectInstance effect : PotionHelper.getPotionEffects(stack)) {
            if (effect.getEffectType().isInstant()) {
               effect.getEffectType().affectEntity(entity, effect.getAmplifier());
            } else {
               entity.addPotionEffect(new EffectInstance(effect));
            }
         }
      }
      if (player != null) {
         player.addStat(StatList.getItemUseStat(this));
         if (player.abilities.isCreativeMode) {
            return stack;
         }
      }
      stack.shrink(1);
      if (stack.isEmpty()) {
         return new ItemStack(Items.GLASS_BOTTLE);
      }
      if (player != null) {
         player.inventory.addItemStackToInventory(new ItemStack(Items.GLASS_BOTTLE));
      }
      return stack;
   }
}
