/*
 * Renders Blaze2 entities with a ModelBlaze2 model, a 0.5 size argument and one fixed texture.
 */
package app.core;

public class BlazeRenderer extends MobLeashRenderer<Blaze2>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/blaze.png");

	public BlazeRenderer(EntityRenderDispatcher renderManager)
	{
		super(renderManager, new ModelBlaze2(), 0.5F);
	}

	@Override
	protected ResourceLocation getEntityTexture(Blaze2 blaze)
	{
		return TEXTURE;
	}
}
