/*
 * Spawns a particle that moves with the caller's velocity and lives 60 to 71 ticks. One in four
 * particles gets a yellowish tint and the rest a green one, and friction is set to 0.6.
 */
package app.core;

import net.minecraft.world.World;

public class ColoredSpellParticle extends ColoredParticle
{
    public ColoredSpellParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
        super(world, x, y, z, 176, 8, -0.05F);
        motionX = xSpeed;
        motionY = ySpeed;
        motionZ = zSpeed;
        particleScale *= 0.75F;
        particleMaxAge = 60 + rand.nextInt(12);

        // nextInt(4) == 0 holds for one of four outcomes, so about a quarter take the first color
        // range.
        if (rand.nextInt(4) == 0)
        {
            setColor(0.6F + rand.nextFloat() * 0.2F, 0.6F + rand.nextFloat() * 0.3F, rand.nextFloat() * 0.2F);
        }
        else
        {
            setColor(0.1F + rand.nextFloat() * 0.2F, 0.4F + rand.nextFloat() * 0.3F, rand.nextFloat() * 0.2F);
        }

        setFriction(0.6F);
    }
}
