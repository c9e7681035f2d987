/*
 * Right-clicking with the item throws a snowball: the held stack shrinks outside creative mode, a
 * sound plays, the projectile spawns server-side, and the use stat is counted.
 */
package app.core;

import net.minecraft.world.World;

public class ItemSnowball extends Item {
    public ItemSnowball() {
        // Caps stacks of this item at 16.
        this.maxStackSize = 16;
        this.setToolClass(CreativeTabs.MISC);
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, AbstractPlayer player,
            Hand hand) {
        ItemStack itemstack = player.getHeldItemFromHand(hand);
        if (!player.abilities.isCreativeMode) {
            itemstack.shrink(1);
        }

        // Pitch is 0.4 divided by a random factor in [0.8, 1.2), which gives roughly 0.33 to 0.5.
        world.playSound((AbstractPlayer) null, player.posX, player.posY, player.posZ,
                SoundEvents.snowballThrow, SoundCategory.NEUTRAL, 0.5F,
                0.4F / (random.nextFloat() * 0.4F + 0.8F));
        // Only when world.isRemote is false is the snowball spawned; the sound, stat and stack change
        // happen either way.
        if (!world.isRemote) {
            EntitySnowball entitysnowball = new EntitySnowball(world, player);
            entitysnowball.aimAndShoot(player, player.rotationPitch, player.rotationYaw, 0.0F,
                    1.5F, 1.0F);
            world.spawnEntity(entitysnowball);
        }

        player.addStat(StatList.getItemUseStat(this));
        // The returned stack is the same held stack, already shrunk when the player is not in
        // creative mode.
        return new ActionResult<>(ActionResultType.SUCCESS, itemstack);
    }
}
