// Stand-in for the game's food item: eaten over time, it feeds the player and may give an effect.
package app.core;

import net.minecraft.world.World;

public class EffectItem extends Item {
   private final int healAmount;
   private final float saturation;
   private final boolean meat;
   private boolean alwaysEdible;
   private EffectInstance effect;
   private float effectChance;

   public EffectItem(int healAmount, float saturation, boolean meat) {
      this.healAmount = healAmount;
      this.saturation = saturation;
      this.meat = meat;
      this.setToolClass(CreativeTabs.FOOD);
   }

   public EffectItem(int healAmount, boolean meat) {
      this(healAmount, 0.6F, meat);
   }

   @Override
   public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) {
      if (entity instanceof AbstractPlayer) {
         AbstractPlayer player = (AbstractPlayer)entity;
         player.getFoodStats().addStatsFromFood(this, stack);
         this.applyEffect(stack, world, player);
      }
      if (entity instanceof ServerPlayer) {
         Criteria.CONSUME_ITEM.trigger((ServerPlayer)entity, stack);
      }
      // Unlike the game's food, no burp sound plays here and the eating is not counted in the
      // player's statistics.
      stack.shrink(1);
      return stack;
   }

   protected void applyEffect(ItemStack stack, World world, AbstractPlayer player) {
      if (!world.isRemote && this.effect != null && world.rand.nextFloat() < this.effectChance) {
         player.addPotionEffect(new EffectInstance(this.effect));
      }
   }

   @Override
   public int getMaxItemUseDuration(ItemStack stack) {
      return 32;
   }

   @Override
   public UseAction getItemUseAction(ItemStack stack) {
      return UseAction.EAT;
   }

   @Override
   public ActionResult<ItemStack> onItemRightClick(World world, AbstractPlayer player, Hand hand) {
      ItemStack stack = player.getHeldItemFromHand(hand);
      if (player.canEat(this.alwaysEdible)) {
         player.setActiveHand(hand);
         return new ActionResult<>(ActionResultType.SUCCESS, stack);
      }
      return new ActionResult<>(ActionResultType.FAIL, stack);
   }

   /** The food points one stack gives. */
   public int getDuration(ItemStack stack) {
      return this.healAmount;
   }

   /** The saturation one stack gives. */
   public float getRange(ItemStack stack) {
      return this.saturation;
   }

   public boolean isMeat() {
      return this.meat;
   }

   public EffectItem withEffect(EffectInstance effect, float chance) {
      this.effect = effect;
      this.effectChance = chance;
      return this;
   }

   public EffectItem enableReady() {
      this.alwaysEdible = true;
      return this;
   }
}
