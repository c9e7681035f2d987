/*
 * Visitor that, for each enchantment and level it visits, calls onUserHurt with the preset target
 * and source fields.
 */
package app.core;

import net.minecraft.entity.Entity;

public final class EntityCommand implements Visitor {
    public LivingEntity target;
    public Entity source;

    EntityCommand() {
    }

    @Override
    public void accept(Enchantment enchantment, int level) {
        enchantment.onUserHurt(target, this.source, level);
    }
}
