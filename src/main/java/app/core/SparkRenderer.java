/*
 * Renders a spinning homing bullet twice, solid and then as a larger half-transparent shell. Yaw
 * and pitch are interpolated between ticks, and a timer in ticks drives a tumble on three axes.
 */
package app.core;

public class SparkRenderer extends AbstractEntityRenderer<HomingBullet> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/shulker/spark.png");
	private final HeadModel modelRenderer = new HeadModel();

	public SparkRenderer(EntityRenderDispatcher renderManager) {
		super(renderManager);
	}

	/**
	 * Wraps end minus start into [-180, 180) so the bullet turns the short way. Example: start
	 * 170, end -170 gives -340, then 20; progress 0.5 returns 180.
	 */
	private float lerpAngle(float start, float end, float progress) {
		float f;

		for (f = end - start; f < -180.0F; f += 360.0F) {
		}

		while (f >= 180.0F) {
			f -= 360.0F;
		}

		return start + progress * f;
	}

	@Override
	public void doRender(HomingBullet entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.pushMatrix();
		float f = this.lerpAngle(entity.prevRotationYaw, entity.rotationYaw, partialTicks);
		// Pitch is interpolated linearly without wrapping.
		float f1 = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
		// Ticks plus the partial tick give a smooth time value, so the spin speed does not depend
		// on frame rate.
		float f2 = entity.ticksExisted + partialTicks;

		GlStateManager.translate((float) x, (float) y + 0.15F, (float) z);
		GlStateManager.rotate(MathHelper.sin(f2 * 0.1F) * 180.0F, 0.0F, 1.0F, 0.0F);
		GlStateManager.rotate(MathHelper.cos(f2 * 0.1F) * 180.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.rotate(MathHelper.sin(f2 * 0.15F) * 360.0F, 0.0F, 0.0F, 1.0F);
		float f3 = 0.03125F;
		GlStateManager.enableRescaleNormal();
		// Flips X and Y so the model is drawn the right way up.
		GlStateManager.scale(-1.0F, -1.0F, 1.0F);
		this.bindEntityTexture(entity);
		this.modelRenderer.render(entity, 0.0F, 0.0F, 0.0F, f, f1, 0.03125F);
		GlStateManager.enableBlend();
		// The second pass draws at half alpha and 1.5 times the size over the solid pass, forming
		// a glowing shell.
		GlStateManager.color4f(1.0F, 1.0F, 1.0F, 0.5F);
		GlStateManager.scale(1.5F, 1.5F, 1.5F);
		this.modelRenderer.render(entity, 0.0F, 0.0F, 0.0F, f, f1, 0.03125F);
		GlStateManager.disableBlend();
		GlStateManager.popMatrix();
		// Called after popMatrix, so the base renderer sees none of the spin or scale.
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation getEntityTexture(HomingBullet entity) {
		return TEXTURE;
	}
}
