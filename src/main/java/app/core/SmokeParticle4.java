/*
 * Smoke-like particle that drifts upward, steps through eight texture frames counting down from
 * baseTextureIndex + 7, and loses speed to drag every tick.
 */
package app.core;

import java.util.Random;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

public class SmokeParticle4 extends Particle {
	private static final Random RANDOM = new Random();

	/**
	 * Base texture index
	 */
	private int baseTextureIndex = 128;

	protected SmokeParticle4(final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double mx, final double my, final double mz) {
		// Horizontal motion is replaced by a random value in (-0.5, 0.5]; mx and mz are only
		// checked for zero below.
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.5D - RANDOM.nextDouble(), my, 0.5D - RANDOM.nextDouble());

		this.motionY *= 0.20000000298023224D;

		if (mx == 0.0D && mz == 0.0D) {
			this.motionX *= 0.10000000149011612D;
			this.motionZ *= 0.10000000149011612D;
		}

		this.particleScale *= 0.75F;
		// Math.random() is in [0, 1), so the divisor is in [0.2, 1.0) and the lifetime runs from 8
		// to 40 ticks.
		this.particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
	}

	@Override
	public boolean shouldDisableDepth() {
		return true;
	}

	/**
	 * Called to update the particle's position/logic.
	 */
	@Override
	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;

		if (this.particleAge++ >= this.particleMaxAge) {
			this.setExpired();
		}

		// Frame offset falls as the particle ages; with maxAge 16 and age 8, 7 - 64/16 gives frame
		// base + 3.
		this.setParticleTextureIndex(this.baseTextureIndex + (7 - this.particleAge * 8 / this.particleMaxAge));
		this.motionY += 0.004D;

		this.move(this.motionX, this.motionY, this.motionZ);

		// Unchanged Y after moving means vertical motion was blocked, so horizontal speed is
		// raised by 10% to spread sideways.
		if (this.posY == this.prevPosY) {
			this.motionX *= 1.1D;
			this.motionZ *= 1.1D;
		}

		this.motionX *= 0.9599999785423279D;
		this.motionY *= 0.9599999785423279D;
		this.motionZ *= 0.9599999785423279D;

		if (this.onGround) {
			this.motionX *= 0.699999988079071D;
			this.motionZ *= 0.699999988079071D;
		}
	}

	public void setBaseTextureIndex(final int baseTextureIndexIn) {
		this.baseTextureIndex = baseTextureIndexIn;
	}
}
