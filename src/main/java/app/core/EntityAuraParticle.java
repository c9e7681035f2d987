/*
 * Emits a short burst of effect particles around an entity's vertical midpoint, reading the
 * entity's current position on every update so the burst follows it. The constructor runs the
 * first update at once, and each update counts one tick until maxTicks marks the particle expired.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityAuraParticle extends Particle {

	private final Entity target;
	private int ticksAlive;
	private final int maxTicks;

	private final ParticleData particleData;

	public EntityAuraParticle(World world, Entity entity, ParticleData particleData){
		// Default lifetime of 3: the constructor's update counts as the first, so the third update
		// expires it.
		this(world, entity, particleData, 3);
	}

	public EntityAuraParticle(World world, Entity entity, ParticleData particleData, int maxTicks) {
		super(world, entity.posX, entity.getBoundingBox().minY+entity.height/2F, entity.posZ, entity.motionX, entity.motionY, entity.motionZ);
		this.target = entity;
		this.maxTicks = maxTicks;
		this.particleData = particleData;
		this.onUpdate();
	}

	@Override
	public void renderParticle(BufferBuilder wr, Entity entity, float f1, float f2, float f3, float f4, float f5, float f6) {

	}

	@Override
	public void onUpdate(){

		// spawn particles at random points inside a sphere around the entity's middle
		for (int i = 0; i < 16; i++){
			double px = rand.nextFloat()*2-1;
			double py = rand.nextFloat()*2-1;
			double pz = rand.nextFloat()*2-1;

			// Points from the cube outside the unit sphere are dropped, so each update emits at
			// most 16, roughly half on average.
			if (px*px+py*py+pz*pz <= 1){
				double x = target.posX+px*target.width/4D;
				double y = target.getBoundingBox().minY+target.height/2F+py*target.height/4D;
				double z = target.posZ+pz*target.width/4D;
				// The unscaled offset doubles as velocity, pushing outward with an extra 0.2
				// upward.
				CollisionHelper.spawnParticle(this.particleData, false, x, y, z, px, py+0.2D, pz);
			}
		}

		this.ticksAlive++;
		if (this.ticksAlive >= this.maxTicks){
			this.setExpired();
		}
	}

	@Override
	public int getFXLayer(){
		return 3;
	}

	
}
