/*
 * Holds two public mutable values: a damage scale that starts at 1.0 and a bounds value that
 * starts as all zeros.
 */
package app.core;

public class DamageModifier
{
    public double damageScale = 1.0D;
    public Rgba2 bounds = new Rgba2(0.0F, 0.0F, 0.0F, 0.0F);

    DamageModifier()
    {
    }
}
