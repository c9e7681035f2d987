/*
 * Draws a short-lived gray sprite that steps through the frames of one explosion texture as it
 * ages. The constructor fixes its lifetime, shade and size. onUpdate advances age once per tick
 * and expires the particle, and renderParticle turns age plus partialTicks into a frame and emits
 * one quad. onUpdate never moves it, and the speed arguments are not passed on as velocity; xSpeed
 * only sets the scale.
 */
package app.core;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ExplosionParticle extends Particle {
	private static final ResourceLocation TEXTURE =
		new ResourceLocation("textures/entity/explosion.png");
	/**
	 * Each vertex carries position, texture coordinates, colour, a short UV pair, a normal and
	 * padding, matching the order of the put calls in renderParticle.
	 */
	private static final VertexFormat vertexFormat =
		new VertexFormat().addElement(DefaultVertexFormats.positionElement)
						  .addElement(DefaultVertexFormats.uvElement)
						  .addElement(DefaultVertexFormats.colorElement)
						  .addElement(DefaultVertexFormats.uvShortElement)
						  .addElement(DefaultVertexFormats.normalElement)
						  .addElement(DefaultVertexFormats.paddingElement);
	/**
	 * Ticks lived so far, starting at 0; it drives both the animation frame and expiry.
	 */
	private int age;
    /**
     * Lifetime in ticks, from 6 to 9.
     */
    private final int maxAge;
	private final TextureManager textureManager;
	/**
	 * Size factor taken from xSpeed; the quad reaches 2 * scale from its centre along each
	 * rotation vector.
	 */
	private final float scale;

	protected ExplosionParticle(final TextureManager textureManager, final World world, 
								final double x, final double y, final double z,
                                final double xSpeed, final double ySpeed, final double zSpeed) {
		// Zero velocity goes to the superclass, so the speed arguments only affect scale below.
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.textureManager = textureManager;
        // nextInt(4) gives 0 to 3, so the particle lives 6 to 9 ticks.
        maxAge = 6 + rand.nextInt(4);
        // One random value in [0.4, 1.0) is used for all three channels, giving a gray shade; for
        // example, nextFloat 0.5 gives 0.7.
        float colorValue = rand.nextFloat() * 0.6F + 0.4F;
        particleRed = colorValue;
        particleGreen = colorValue;
        particleBlue = colorValue;
        // xSpeed 0 gives scale 1.0, and xSpeed 1.0 gives 0.5.
        scale = 1.0F - (float) xSpeed * 0.5F;
	}
	
	@Override
	public void renderParticle(final BufferBuilder buffer, final Entity entity,
							   final float partialTicks, final float rotationX,
							   final float rotationZ, final float rotationYZ,
							   final float rotationXY, final float rotationXZ) {
		// Pick one of the 16 frames of the 4x4 explosion texture
		int index = (int) (((float) age + partialTicks) * 15.0F / (float) maxAge);
        // The largest value before expiry is 15, reached when age + partialTicks equals maxAge;
        // the check keeps the UVs inside the 4x4 grid.
        if (index <= 15) {
            this.textureManager.bindTexture(TEXTURE);
			// The column is index % 4 and the row is index / 4, each a quarter of the texture. A
			// width of 0.24975, just under 0.25, keeps sampling from reaching the next frame.
			float minU = (float) (index % 4) / 4.0F;
			float maxU = minU + 0.24975F;
			float minV = (float) (index / 4) / 4.0F;
			float maxV = minV + 0.24975F;
			float size = 2.0F * this.scale;
			// Interpolates between the previous and current position by partialTicks, then
			// subtracts interpPos to give coordinates relative to that origin.
			float renderX = (float) (prevPosX + (posX - prevPosX) * (double) partialTicks - interpPosX);
			float renderY = (float) (prevPosY + (posY - prevPosY) * (double) partialTicks - interpPosY);
			float renderZ = (float) (prevPosZ + (posZ - prevPosZ) * (double) partialTicks - interpPosZ);
            // White colour with lighting off lets the vertex colour show unshaded; lighting is
            // switched back on after the draw.
            GlStateCache.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateCache.disableLighting();
			LightingHelper.disableStandardItemLighting();
			buffer.begin(7, vertexFormat);
            // The four corners go round the quad, each offset by plus or minus size along the
            // rotation vectors passed in, so the quad follows the orientation they describe.
            buffer.pos((double) (renderX - rotationX * size - rotationXY * size),
					   (double) (renderY - rotationZ * size),
					   (double) (renderZ - rotationYZ * size - rotationXZ * size))
				.putUV(maxU, maxV)
				.color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
				.putBrightness2(0, 240)
                .putVec3(0.0F, 1.0F, 0.0F)
				.endVertex();
            buffer.pos((double) (renderX - rotationX * size + rotationXY * size),
					   (double) (renderY + rotationZ * size),
					   (double) (renderZ - rotationYZ * size + rotationXZ * size))
				.putUV(maxU, minV)
				.color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
				.putBrightness2(0, 240)
				.putVec3(0.0F, 1.0F, 0.0F)
				.endVertex();
            buffer.pos((double) (renderX + rotationX * size + rotationXY * size),
					   (double) (renderY + rotationZ * size),
					   (double) (renderZ + rotationYZ * size + rotationXZ * size))
				.putUV(minU, minV)
				.color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
				.putBrightness2(0, 240)
				.putVec3(0.0F, 1.0F, 0.0F)
				.endVertex();
            buffer.pos((double) (renderX + rotationX * size - rotationXY * size),
					   (double) (renderY - rotationZ * size),
					   (double) (renderZ + rotationYZ * size - rotationXZ * size))
				.putUV(minU, maxV)
				.color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
				.putBrightness2(0, 240)
				.putVec3(0.0F, 1.0F, 0.0F)
				.endVertex();
			// Draws the quad at once, while the texture bound above and the lighting state still
			// apply to it.
			SharedBuffers.getInstance().draw();
			GlStateCache.enableLighting();
		}
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		return 61680;
	}

	@Override
	public void onUpdate() {
		// Copying the position into prev each tick leaves nothing to interpolate, since nothing
		// here changes pos.
		this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
		this.age++;
        // age rises by exactly one from 0, so the equality test is hit once, on update number
        // maxAge.
        if (this.age == this.maxAge) {
            this.setExpired();
        }
	}
	
	@Override
	public int getFXLayer() {
        return 3;
	}
}
