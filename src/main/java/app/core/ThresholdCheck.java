/*
 * A named set of minimum values for item properties. A stack matches only when every listed
 * property exists on its item and its cost for that stack, world and entity is at least the
 * threshold.
 */
package app.core;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class ThresholdCheck {
    private final ResourceLocation name;
    private final Map<ResourceLocation, Float> thresholds;

    public ThresholdCheck(ResourceLocation nameIn, Map<ResourceLocation, Float> thresholdmap) {
        this.name = nameIn;
        this.thresholds = thresholdmap;
    }

    public ResourceLocation getName() {
        return this.name;
    }

    boolean matches(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity) {
        Item item = stack.getItem();

        // Equal values pass, so a threshold of 0.5 is met by a cost of 0.5; the first property
        // that fails ends the check.
        for(Map.Entry<ResourceLocation, Float> entry : this.thresholds.entrySet()) {
            WorldCostRule property = item.getProperty(entry.getKey());
            // a missing property never satisfies its threshold
            if (property == null || property.getCost(stack, world, entity) < entry.getValue()) {
                return false;
            }
        }

        // An empty threshold map matches every stack.
        return true;
    }
}
