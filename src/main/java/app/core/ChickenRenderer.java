/*
 * Draws the chicken entity with a fixed texture and a leash-capable base renderer. It also
 * supplies a wing-flap value interpolated between the previous and current tick.
 */
package app.core;

public class ChickenRenderer extends MobLeashRenderer<Chicken> {
	private static final ResourceLocation texture = new ResourceLocation("textures/entity/chicken.png");
	
	public ChickenRenderer(EntityRenderDispatcher manager) {
		super(manager, new WolfModel(), 0.3F);
	}
	
	@Override
	protected ResourceLocation getEntityTexture(Chicken entity) {
		return texture;
	}
	@Override
	protected float handleRotationFloat(Chicken livingBase, float partialTicks) {
        // Both values are linearly interpolated by partialTicks. With prevWingRotation 1,
        // wingRotation 3 and partialTicks 0.5 the rotation is 2, and with flap going from 0 to 1
        // the flap is 0.5, so the result is (sin 2 + 1) × 0.5, about 0.95.
        float f = livingBase.prevWingRotation + (livingBase.wingRotation - livingBase.prevWingRotation) * partialTicks;
        float f1 = livingBase.prevWingFlap + (livingBase.wingFlap - livingBase.prevWingFlap) * partialTicks;
        return (MathHelper.sin(f) + 1.0F) * f1;
	}

}
