/*
 * After the superclass removes this effect's attribute modifiers, any health that is now above the
 * entity's maximum is lowered to that maximum.
 */
package app.core;

public class ClampedSaturationItem extends PotionEffectType {

    public ClampedSaturationItem(boolean isBadEffect, int color) {
        super(isBadEffect, color);
    }

    @Override
    public void removeAttributesModifiersFromEntity(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.removeAttributesModifiersFromEntity(entity, attributes, amplifier);
        if (entity.getHealth() > entity.getMaxHealth()) {
            entity.setHealth(entity.getMaxHealth());
        }
    }
}
