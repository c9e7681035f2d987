/*
 * Launches firework rockets, either at the clicked block point or attached to a player who is fall
 * flying. The tooltip lists flight duration and each explosion from the stack's Fireworks tag.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class FireworkItem extends Item {
    @Override
    public ActionResultType onItemUse(AbstractPlayer player, World worldIn, BlockPos pos, Hand hand, Direction facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.isRemote) {
            ItemStack stack = player.getHeldItemFromHand(hand);
            FireworkRocketEntity rocket = new FireworkRocketEntity(worldIn, (double)((float)pos.getX() + hitX), (double)((float)pos.getY() + hitY), (double)((float)pos.getZ() + hitZ), stack);
            worldIn.spawnEntity(rocket);
            if (!player.abilities.isCreativeMode) {
                stack.shrink(1);
            }
        }

        return ActionResultType.SUCCESS;
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World worldIn, AbstractPlayer player, Hand hand) {
        // Only works while fall flying; otherwise it returns PASS and the stack is left untouched.
        if (player.isFallFlying()) {
            ItemStack stack = player.getHeldItemFromHand(hand);
            if (!worldIn.isRemote) {
                FireworkRocketEntity rocket = new FireworkRocketEntity(worldIn, stack, player);
                worldIn.spawnEntity(rocket);
                if (!player.abilities.isCreativeMode) {
                    stack.shrink(1);
                }
            }

            return new ActionResult(ActionResultType.SUCCESS, player.getHeldItemFromHand(hand));
        } else {
            return new ActionResult(ActionResultType.PASS, player.getHeldItemFromHand(hand));
        }
    }

    @Override
    public void addInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, Checkable flag) {
        CompoundTag fireworks = stack.getTagElement("Fireworks");
        if (fireworks != null) {
            if (fireworks.hasTagOfType("Flight", 99)) {
                tooltip.add(I18n.translate("item.fireworks.flight") + " " + fireworks.getByte("Flight"));
            }

            // The list is read as compound entries, one per explosion.
            NbtList explosions = fireworks.getList("Explosions", 10);
            if (!explosions.isEmpty()) {
                for(int i = 0; i < explosions.size(); ++i) {
                    CompoundTag explosion = explosions.getCompoundAt(i);
                    List<String> lines = Lists.newArrayList();
                    FireworkTooltips.addExplosionInfo(explosion, lines);
                    if (!lines.isEmpty()) {
                        // Every line after an explosion's first is indented two spaces, grouping
                        // it under that first line.
                        for(int line = 1; line < lines.size(); ++line) {
                            lines.set(line, "  " + lines.get(line));
                        }

                        tooltip.addAll(lines);
                    }
                }
            }

        }
    }
}
