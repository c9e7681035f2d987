/*
 * Renders a small tinted particle that starts motionless, grows to full size early in its life,
 * slowly spins and sinks, and steps its texture frame down as it ages. The constructor fixes the
 * full size and lifetime, renderParticle scales toward that size each frame, and onUpdate advances
 * age, rotation, texture and motion until expiry.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FadingParticle6 extends Particle {
	float baseAlpha;
	final float rotationSpeed;
	protected FadingParticle6(World worldIn, double posXIn, double posYIn, double posZIn, float particleRedIn, float particleGreenIn, float particleBlueIn) {
		super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
		this.motionX = this.motionY = this.motionZ = 0.0D;
		this.particleRed = particleRedIn;
		this.particleGreen = particleGreenIn;
		this.particleBlue = particleBlueIn;
		float scaleFactor = 0.9F;
		this.particleScale *= 0.75F;
		this.particleScale *= scaleFactor;
		// Stores the shrunken scale, 0.75 × 0.9 of the default, as the full size that
		// renderParticle grows toward.
		this.baseAlpha = this.particleScale;
		// Lifetime is 32 divided by a value in [0.2, 1.0), so 32 to 160 ticks, then scaled by 0.9
		// to about 28–144.
		this.particleMaxAge = (int)(32.0D / (Math.random() * 0.8D + 0.2D));
		this.particleMaxAge = (int)((float)this.particleMaxAge * scaleFactor);
		this.rotationSpeed = ((float)Math.random() - 0.5F) * 0.1F;
		this.particleAngle = (float)Math.random() * ((float)Math.PI * 2F);
	}

	@Override
	public void renderParticle(BufferBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		// Multiplying by 32 brings the size to full after a 32nd of the lifetime: with maxAge 64,
		// it is full at age 2.
		float progress = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge * 32.0F;
		progress = MathHelper.clamp(progress, 0.0F, 1.0F);
		this.particleScale = this.baseAlpha * progress;
		super.renderParticle(worldRendererIn, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}

	@Override
	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		if (this.particleAge++ >= this.particleMaxAge) {
			this.setExpired();
		}

		this.prevParticleAngle = this.particleAngle;
		this.particleAngle += (float)Math.PI * this.rotationSpeed * 2.0F;
		if (this.onGround) {
			this.prevParticleAngle = this.particleAngle = 0.0F;
		}

		this.setParticleTextureIndex(7 - this.particleAge * 8 / this.particleMaxAge);
		this.move(this.motionX, this.motionY, this.motionZ);
		// Gravity is added after the move, so it shows in the next tick's motion, and the fall
		// speed is capped near 0.14 per tick.
		this.motionY -= 0.003000000026077032D;
		this.motionY = Math.max(this.motionY, -0.14000000059604645D);
	}
}
