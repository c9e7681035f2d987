/*
 * Bow-style ranged item: the player holds use, and on release the draw time becomes a power from 0
 * to 1. Power sets arrow speed, critical status and the sound pitch. Ammo comes from the off hand,
 * then the main hand, then the first inventory slot holding any ProjectileItem. Infinity or
 * creative mode allows firing without ammo by using a plain arrow.
 */
package app.core;

import net.minecraft.world.World;

public class CrossbowItem extends Item {
    public CrossbowItem() {
        // Unstackable, with 384 points of durability.
        this.maxStackSize = 1;
        this.setDamage(384);
        this.setToolClass(CreativeTabs.COMBAT);
        this.registerProperty(new ResourceLocation("pull"), new TimeFactorProperty(this));
        this.registerProperty(new ResourceLocation("pulling"), new HeldItemPredicate(this));
    }

    /**
     * Search order: off hand first, then main hand, then inventory slots in index order; returns
     * ItemStack.EMPTY when nothing qualifies.
     */
    private ItemStack findAmmo(AbstractPlayer player) {
        if (this.isAmmo(player.getHeldItemFromHand(Hand.OFF_HAND))) {
            return player.getHeldItemFromHand(Hand.OFF_HAND);
        } else if (this.isAmmo(player.getHeldItemFromHand(Hand.MAIN_HAND))) {
            return player.getHeldItemFromHand(Hand.MAIN_HAND);
        } else {
            for(int slot = 0; slot < player.inventory.getSize(); ++slot) {
                ItemStack stack = player.inventory.getStack(slot);
                if (this.isAmmo(stack)) {
                    return stack;
                }
            }

            return ItemStack.EMPTY;
        }
    }

    protected boolean isAmmo(ItemStack stack) {
        return stack.getItem() instanceof ProjectileItem;
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof AbstractPlayer) {
            AbstractPlayer player = (AbstractPlayer)entityLiving;
            boolean infinite = player.abilities.isCreativeMode || EnchantmentUtil.getEnchantmentLevel(Enchantments.INFINITY, stack) > 0;
            ItemStack ammo = this.findAmmo(player);
            if (!ammo.isEmpty() || infinite) {
                if (ammo.isEmpty()) {
                    // With no ammo, an infinite shooter fires a plain arrow instead.
                    ammo = new ItemStack(Items.ARROW);
                }

                // Use starts at 72000 ticks left, so the difference is how long the draw was held.
                int useTicks = this.getMaxItemUseDuration(stack) - timeLeft;
                float power = getPowerForTime(useTicks);
                // A release under 3 ticks fires nothing: 2 ticks gives power 0.07 and 3 ticks
                // gives 0.1075.
                if (!((double)power < 0.1D)) {
                    // Only plain arrows are free under infinity; other projectiles are still used
                    // up outside creative mode.
                    boolean freeArrow = infinite && ammo.getItem() == Items.ARROW;
                    if (!worldIn.isRemote) {
                        ProjectileItem projectileItem = (ProjectileItem)(ammo.getItem() instanceof ProjectileItem ? (ProjectileItem)ammo.getItem() : Items.ARROW);
                        AbstractArrow2 arrow = projectileItem.createProjectile(worldIn, ammo, player);
                        // Launch speed scales as power times 3, with inaccuracy 1.
                        arrow.shoot(player, player.rotationPitch, player.rotationYaw, 0.0F, power * 3.0F, 1.0F);
                        if (power == 1.0F) {
                            arrow.setCritical(true);
                        }

                        int powerLevel = EnchantmentUtil.getEnchantmentLevel(Enchantments.POWER, stack);
                        if (powerLevel > 0) {
                            // Power enchantment adds 0.5 per level plus 0.5: level 1 adds 1.0 and
                            // level 3 adds 2.0.
                            arrow.setDamage(arrow.getDamage() + (double)powerLevel * 0.5D + 0.5D);
                        }

                        int punchLevel = EnchantmentUtil.getEnchantmentLevel(Enchantments.PUNCH, stack);
                        if (punchLevel > 0) {
                            arrow.setKnockbackStrength(punchLevel);
                        }

                        if (EnchantmentUtil.getEnchantmentLevel(Enchantments.FLAME, stack) > 0) {
                            arrow.setFire(100);
                        }

                        stack.hurtAndBreak(1, player);
                        // Free arrows, and spectral or tipped arrows shot in creative mode, cannot
                        // be picked up by survival players.
                        if (freeArrow || player.abilities.isCreativeMode && (ammo.getItem() == Items.SPECTRAL_ARROW || ammo.getItem() == Items.TIPPED_ARROW)) {
                            arrow.pickupStatus = AccessLevel.CREATIVE_ONLY;
                        }

                        worldIn.spawnEntity(arrow);
                    }

                    // Plays on both sides, and pitch rises with power.
                    worldIn.playSound((AbstractPlayer)null, player.posX, player.posY, player.posZ, EntityType.ARROW_SHOOT, SoundCategory.PLAYERS, 1.0F, 1.0F / (this.random.nextFloat() * 0.4F + 1.2F) + power * 0.5F);
                    // Takes one ammo outside creative mode and free-arrow cases, and removes the
                    // stack from the inventory once it is empty.
                    if (!freeArrow && !player.abilities.isCreativeMode) {
                        ammo.shrink(1);
                        if (ammo.isEmpty()) {
                            player.inventory.removeSpecificStack(ammo);
                        }
                    }

                    player.addStat(StatList.getItemUseStat(this));
                }
            }
        }
    }

    /**
     * Eases from draw time to power: 10 ticks gives (0.25 + 1.0) / 3 = 0.4167, and 20 or more
     * ticks gives 1.0.
     */
    public static float getPowerForTime(int useTicks) {
        float power = (float)useTicks / 20.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        if (power > 1.0F) {
            power = 1.0F;
        }

        return power;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAction getItemUseAction(ItemStack stack) {
        return UseAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World worldIn, AbstractPlayer player, Hand hand) {
        ItemStack stack = player.getHeldItemFromHand(hand);
        boolean hasAmmo = !this.findAmmo(player).isEmpty();
        // Creative players can draw with no ammo; anyone else without ammo gets FAIL and never
        // starts using.
        if (!player.abilities.isCreativeMode && !hasAmmo) {
            return hasAmmo ? new ActionResult(ActionResultType.PASS, stack) : new ActionResult(ActionResultType.FAIL, stack);
        } else {
            // Starts the held use that ends in onPlayerStoppedUsing.
            player.setActiveHand(hand);
            return new ActionResult(ActionResultType.SUCCESS, stack);
        }
    }

    @Override
    public int getItemEnchantability() {
        return 1;
    }
}
