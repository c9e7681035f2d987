package app.core;

public abstract class AbstractDamageModifier extends AbstractEffect {

    public AbstractDamageModifier(EntityLiving caster) {
        super(caster);
    }

    @Override
    public boolean isAlive() {
        return true;
    }

    @Override
    public float getWeight(DragonPart context, DamageSource source, float amount) {
        // Damage whose source entity is an AbstractArrow2 adds one to that entity's counter and
        // gets weight zero.
        if (source.getSourceEntity() instanceof AbstractArrow2) {
            source.getSourceEntity().addCounter(1);
            return 0.0F;
        } else {
            return super.getWeight(context, source, amount);
        }
    }
}
