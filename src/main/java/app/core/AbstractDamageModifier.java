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
        // Damage dealt by an arrow (the projectile itself, not its shooter) sets that arrow on
        // fire for a second and gets weight zero.
        if (source.getImmediateSource() instanceof AbstractArrow2) {
            source.getImmediateSource().addCounter(1);
            return 0.0F;
        } else {
            return super.getWeight(context, source, amount);
        }
    }
}
