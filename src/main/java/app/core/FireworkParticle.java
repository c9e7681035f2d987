/*
 * An invisible controller particle that reads a firework's "Explosions" list and, over its short
 * life, spawns the visible star particles into the shared ParticleManager. On its first tick it
 * plays a blast sound, choosing the large or far variant as needed. On every even tick it fires
 * the explosion at index age/2 as a burst, outline shape or creeper pattern, plus a tinted centre
 * flash. Once age passes particleMaxAge it plays a twinkle sound if any explosion flickers, then
 * expires. With no compound or an empty list it only waits out its default lifetime.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FireworkParticle extends Particle
{
    /**
     * Tick counter; even values select the explosion at index age/2.
     */
    private int age;
    private final ParticleManager effectManager;
    /**
     * Null when the compound is absent or its list is empty, which turns off both sounds and all
     * spawning.
     */
    private NbtList explosions;
    /**
     * Set when any explosion has "Flicker"; it lengthens the lifetime and adds the twinkle sound
     * at the end.
     */
    boolean flickering;

    public FireworkParticle(World createWorld, double x, double y, double z, double deltaX, double deltaY, double deltaZ, ParticleManager manager, @Nullable CompoundTag compound)
    {
        // The parent gets zero velocity and the given deltas are stored as motion afterwards;
        // spawnCreeperBurst reads this motion.
        super(createWorld, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX = deltaX;
        this.motionY = deltaY;
        this.motionZ = deltaZ;
        this.effectManager = manager;
        this.particleMaxAge = 8;

        if (compound != null)
        {
            this.explosions = compound.getList("Explosions", 10);

            if (this.explosions.isEmpty())
            {
                this.explosions = null;
            }
            else
            {
                // With n explosions the last one fires at age 2n-2, before the limit of 2n-1; for
                // example 3 explosions fire at ages 0, 2 and 4 with a limit of 5.
                this.particleMaxAge = this.explosions.size() * 2 - 1;

                for (int i = 0; i < this.explosions.size(); ++i)
                {
                    CompoundTag explosion = this.explosions.get(i);

                    if (explosion.getBoolean("Flicker"))
                    {
                        this.flickering = true;
                        // The break ensures the 15 extra ticks are added at most once, however
                        // many explosions flicker.
                        this.particleMaxAge += 15;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Draws nothing itself; everything visible comes from the particles it spawns.
     */
    @Override
    public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
    }

    @Override
    public void onUpdate()
    {
        boolean farAway;

        if (this.age == 0 && this.explosions != null)
        {
            farAway = this.isCameraFarAway();
            boolean large = false;

            // Three or more explosions always count as large; with fewer, large holds only if one
            // has Type 1.
            if (this.explosions.size() < 3)
            {
                for (int l = 0; l < this.explosions.size(); ++l)
                {
                    CompoundTag explosion = this.explosions.get(l);

                    if (explosion.getByte("Type") == 1)
                    {
                        large = true;
                        break;
                    }
                }
            }
            else
            {
                large = true;
            }

            SoundEvent sound;

            if (large)
            {
                sound = farAway ? SoundEvents.ENTITY_FIREWORK_LARGE_BLAST_FAR : SoundEvents.ENTITY_FIREWORK_LARGE_BLAST;
            }
            else
            {
                sound = farAway ? SoundEvents.ENTITY_FIREWORK_BLAST_FAR : SoundEvents.ENTITY_FIREWORK_BLAST;
            }

            // Volume 20 and a pitch spread evenly between 0.95 and 1.05.
            this.world.playSound(this.posX, this.posY, this.posZ, sound, SoundCategory.AMBIENT, 20.0F, 0.95F + this.rand.nextFloat() * 0.1F, true);
        }

        // The index bound stops spawning once every explosion has fired, even though the particle
        // may live on for the flicker ticks.
        if (this.age % 2 == 0 && this.explosions != null && this.age / 2 < this.explosions.size())
        {
            int index = this.age / 2;
            CompoundTag explosion = this.explosions.get(index);
            int type = explosion.getByte("Type");
            boolean trail = explosion.getBoolean("Trail");
            boolean flicker = explosion.getBoolean("Flicker");
            int[] colours = explosion.getIntArray("Colors");
            int[] fadeColours = explosion.getIntArray("FadeColors");

            // An empty colour array is replaced with one dye colour so that colours[0] and
            // rand.nextInt(colours.length) below have an element to use.
            if (colours.length == 0)
            {
                colours = new int[] {ItemDye.COLORS[0]};
            }

            // Type 1 is a radius 4 burst at speed 0.5, types 2 and 3 are outline shapes (type 3
            // with the narrow rotation step), type 4 is the creeper pattern, and any other type a
            // radius 2 burst at speed 0.25.
            if (type == 1)
            {
                this.spawnBurst(0.5D, 4, colours, fadeColours, trail, flicker);
            }
            else if (type == 2)
            {
                this.spawnShape(0.5D, new double[][] {{0.0D, 1.0D}, {0.3455D, 0.309D}, {0.9511D, 0.309D}, {0.3795918367346939D, -0.12653061224489795D}, {0.6122448979591837D, -0.8040816326530612D}, {0.0D, -0.35918367346938773D}}, colours, fadeColours, trail, flicker, false);
            }
            else if (type == 3)
            {
                this.spawnShape(0.5D, new double[][] {{0.0D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.6D}, {0.6D, 0.6D}, {0.6D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.0D}, {0.4D, 0.0D}, {0.4D, -0.6D}, {0.2D, -0.6D}, {0.2D, -0.4D}, {0.0D, -0.4D}}, colours, fadeColours, trail, flicker, true);
            }
            else if (type == 4)
            {
                this.spawnCreeperBurst(colours, fadeColours, trail, flicker);
            }
            else
            {
                this.spawnBurst(0.25D, 2, colours, fadeColours, trail, flicker);
            }

            int colour = colours[0];
            // The masks split a packed RGB int; for 0xFF8000 this gives red 1.0, green 128/255,
            // about 0.502, and blue 0.0.
            float red = (float)((colour & 16711680) >> 16) / 255.0F;
            float green = (float)((colour & 65280) >> 8) / 255.0F;
            float blue = (float)((colour & 255) >> 0) / 255.0F;
            // A flash at the centre, tinted with the first colour, is added with each explosion.
            ParticleBillboard particle = new ParticleBillboard(this.world, this.posX, this.posY, this.posZ);
            particle.setColor(red, green, blue);
            this.effectManager.addParticle(particle);
        }

        ++this.age;

        if (this.age > this.particleMaxAge)
        {
            if (this.flickering)
            {
                farAway = this.isCameraFarAway();
                SoundEvent flickerSound = farAway ? SoundEvents.ENTITY_FIREWORK_TWINKLE_FAR : SoundEvents.ENTITY_FIREWORK_TWINKLE;
                this.world.playSound(this.posX, this.posY, this.posZ, flickerSound, SoundCategory.AMBIENT, 20.0F, 0.9F + this.rand.nextFloat() * 0.15F, true);
            }

            this.setExpired();
        }
    }

    private boolean isCameraFarAway()
    {
        // Far means no client, no view entity, or a squared distance of at least 256, which is 16
        // blocks.
        Minecraft minecraft = Minecraft.getMinecraft();
        return minecraft == null || minecraft.getRenderViewEntity() == null || minecraft.getRenderViewEntity().getDistanceSq(this.posX, this.posY, this.posZ) >= 256.0D;
    }

    private void spawnParticle(double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] colours, int[] fadeColours, boolean trail, boolean flicker)
    {
        TwinkleParticle particle = new TwinkleParticle(this.world, x, y, z, xSpeed, ySpeed, zSpeed, this.effectManager);
        particle.setAlpha(0.99F);
        particle.setTrail(trail);
        particle.setFlicker(flicker);
        // Each star picks one random colour and, when fade colours exist, one random fade target.
        int i = this.rand.nextInt(colours.length);
        particle.setRgbColor(colours[i]);

        if (fadeColours != null && fadeColours.length > 0)
        {
            particle.setTargetColor(fadeColours[this.rand.nextInt(fadeColours.length)]);
        }

        this.effectManager.addParticle(particle);
    }

    /**
     * Walks a cube of lattice points from -radius to radius on each axis and fires a star toward
     * each jittered point at roughly the given speed.
     */
    private void spawnBurst(double speed, int radius, int[] colours, int[] fadeColours, boolean trail, boolean flicker)
    {
        double startX = this.posX;
        double startY = this.posY;
        double startZ = this.posZ;

        for (int i = -radius; i <= radius; ++i)
        {
            for (int j = -radius; j <= radius; ++j)
            {
                for (int k = -radius; k <= radius; ++k)
                {
                    double dx = (double)j + (this.rand.nextDouble() - this.rand.nextDouble()) * 0.5D;
                    double dy = (double)i + (this.rand.nextDouble() - this.rand.nextDouble()) * 0.5D;
                    double dz = (double)k + (this.rand.nextDouble() - this.rand.nextDouble()) * 0.5D;
                    // Dividing the offset by its length over speed scales it to about that speed;
                    // for offset (3, 4, 0) and speed 0.5 the length is about 10, giving velocity
                    // (0.3, 0.4, 0.0).
                    double length = (double)MathHelper.sqrt(dx * dx + dy * dy + dz * dz) / speed + this.rand.nextGaussian() * 0.05D;
                    this.spawnParticle(startX, startY, startZ, dx / length, dy / length, dz / length, colours, fadeColours, trail, flicker);

                    // inside the cube only the two outer faces along k get particles
                    if (i != -radius && i != radius && j != -radius && j != radius)
                    {
                        // For radius 4 k jumps from -4 to 3 and the loop step takes it to 4, so
                        // only the cube's shell fires, 9³ − 7³ = 386 stars.
                        k += radius * 2 - 1;
                    }
                }
            }
        }
    }

    /**
     * Fires the first outline point once, then draws three rotated copies of the outline, sampling
     * each segment at quarter steps and mirroring it through the vertical axis.
     */
    private void spawnShape(double offset, double[][] pairs, int[] colours, int[] fadeColours, boolean trail, boolean flicker, boolean smallRotation)
    {
        double startX = pairs[0][0];
        double startY = pairs[0][1];
        this.spawnParticle(this.posX, this.posY, this.posZ, startX * offset, startY * offset, 0.0D, colours, fadeColours, trail, flicker);
        // The random starting angle lies between 0 and π, so each firework's shape faces a
        // different way.
        float angle = this.rand.nextFloat() * 3.1415927F;
        double step = smallRotation ? 0.034D : 0.34D;

        for (int k = 0; k < 3; ++k)
        {
            // Copies are rotated apart by step times π, so 0.34π for the wide case and 0.034π for
            // the narrow one.
            double rotation = angle + k * 3.1415927F * step;
            double prevX = startX;
            double prevY = startY;

            for (int j = 1; j < pairs.length; ++j)
            {
                double nextX = pairs[j][0];
                double nextY = pairs[j][1];

                for (double t = 0.25D; t <= 1.0D; t += 0.25D)
                {
                    double horizontal = (prevX + (nextX - prevX) * t) * offset;
                    double vertical = (prevY + (nextY - prevY) * t) * offset;
                    // Rotates about the vertical axis by splitting the horizontal offset into x by
                    // cosine and z by sine.
                    double depth = horizontal * Math.sin(rotation);
                    horizontal = horizontal * Math.cos(rotation);

                    // Side takes only -1 and 1, mirroring each sample; the six-point type 2
                    // outline gives 5 segments × 4 samples × 2 sides × 3 copies + 1 = 121 stars.
                    for (double side = -1.0D; side <= 1.0D; side += 2.0D)
                    {
                        this.spawnParticle(this.posX, this.posY, this.posZ, horizontal * side, vertical, depth * side, colours, fadeColours, trail, flicker);
                    }
                }

                prevX = nextX;
                prevY = nextY;
            }
        }
    }

    private void spawnCreeperBurst(int[] colours, int[] fadeColours, boolean trail, boolean flicker)
    {
        // One shared random drift is added to all 70 stars so the whole creeper pattern shifts
        // together.
        double offsetX = this.rand.nextGaussian() * 0.05D;
        double offsetZ = this.rand.nextGaussian() * 0.05D;

        for (int i = 0; i < 70; ++i)
        {
            double speedX = this.motionX * 0.5D + this.rand.nextGaussian() * 0.15D + offsetX;
            double speedZ = this.motionZ * 0.5D + this.rand.nextGaussian() * 0.15D + offsetZ;
            // Vertical speed adds only a non-negative random part, so the pattern leans upward
            // from half the firework's own motion.
            double speedY = this.motionY * 0.5D + this.rand.nextDouble() * 0.5D;
            this.spawnParticle(this.posX, this.posY, this.posZ, speedX, speedY, speedZ, colours, fadeColours, trail, flicker);
        }
    }

    @Override
    public int getFXLayer()
    {
        return 0;
    }
}
