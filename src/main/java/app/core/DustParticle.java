/*
 * White particle that drifts with damped motion, moves without any collision check, shrinks toward
 * half size and brightens as it ages. The constructor jitters the start position and picks a
 * random lifetime. onUpdate advances age and motion once per tick. Rendering and brightness both
 * use (age + partialTicks) / particleMaxAge as a progress value, so they change smoothly between
 * ticks.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class DustParticle extends Particle
{
	private final float initialScale;

	protected DustParticle(World world_in, double posXIn, double posYIn, double posZIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		super(world_in, posXIn, posYIn, posZIn, xSpeedIn, ySpeedIn, zSpeedIn);
		this.motionX = this.motionX * 0.01F + xSpeedIn;
		this.motionY = this.motionY * 0.01F + ySpeedIn;
		this.motionZ = this.motionZ * 0.01F + zSpeedIn;
		// Each axis shifts by the difference of two random floats times 0.05, which puts it
		// somewhere between -0.05 and 0.05.
		this.posX += (this.rand.nextFloat() - this.rand.nextFloat()) * 0.05F;
		this.posY += (this.rand.nextFloat() - this.rand.nextFloat()) * 0.05F;
		this.posZ += (this.rand.nextFloat() - this.rand.nextFloat()) * 0.05F;
		this.initialScale = this.particleScale;
		this.particleRed = 1.0F;
		this.particleGreen = 1.0F;
		this.particleBlue = 1.0F;
		// A random r in [0,1) gives a divisor in [0.2,1.0), so the lifetime ranges from 12 up to
		// 44 ticks. For example, r=0.5 gives 8/0.6 = 13, plus 4, for 17 ticks.
		this.particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		this.setParticleTextureIndex(48);
	}

	/**
	 * Moves the particle
	 */
	@Override
	public void move(double x, double y, double z)
	{
		// Offsets the bounding box directly, with no collision test, then copies the box position
		// back into posX/Y/Z.
		this.setBoundingBox(this.getBoundingBox().offset(x, y, z));
		this.resetPositionToBB();
	}

	/**
	 * Renders the particle
	 */
	@Override
	public void renderParticle(BufferBuilder buffer, Entity entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ)
	{
		float f = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge;
		// At progress 0 the scale is initialScale, and at progress 1 it is half of that. For
		// example, f=0.5 gives 1 - 0.25*0.5 = 0.875 of the initial scale.
		this.particleScale = this.initialScale * (1.0F - f * f * 0.5F);
		super.renderParticle(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
	}

	/**
	 * Gets how bright this particle is.
	 */
	@Override
	public int getBrightnessForRender(float partialTicks)
	{
		float f = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge;
		f = MathHelper.clamp(f, 0.0F, 1.0F);
		int i = super.getBrightnessForRender(partialTicks);
		// j is the low byte and k is the byte at bits 16-23 of the packed value. Only j is raised,
		// by f*240 (f=0.5 adds 120), and it is then capped at 240.
		int j = i & 255;
		int k = i >> 16 & 255;
		j = j + (int)(f * 15.0F * 16.0F);

		if (j > 240)
			j = 240;

		return j | k << 16;
	}

	@Override
	public void onUpdate()
	{
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;

		// Age is compared before it is incremented, so the particle is flagged expired once age
		// reaches the maximum, and it still moves on that tick.
		if (this.particleAge++ >= this.particleMaxAge)
			this.setExpired();

		this.move(this.motionX, this.motionY, this.motionZ);
		this.motionX *= (double)0.96F;
		this.motionY *= (double)0.96F;
		this.motionZ *= (double)0.96F;

		// Extra 0.7 damping applies only to horizontal motion, and only while the particle rests
		// on the ground.
		if (this.onGround)
		{
			this.motionX *= (double)0.7F;
			this.motionZ *= (double)0.7F;
		}
	}
}
