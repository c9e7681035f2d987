/*
 * Renders SnowGolem entities with a BlazeModel, a fixed texture and a layer that draws a head
 * item, passing 0.5F to the superclass.
 */
package app.core;

public class SnowmanRenderer extends MobLeashRenderer<SnowGolem> {
	private static final ResourceLocation snowmanTexture = new ResourceLocation("textures/entity/snowman.png");

	public SnowmanRenderer(EntityRenderDispatcher renderManager) {
		super(renderManager, new BlazeModel(), 0.5F);
		this.addLayer(new HeadItemRenderLayer(this));
	}

	@Override
	protected ResourceLocation getEntityTexture(SnowGolem entity) {
		return snowmanTexture;
	}

	@Override
	public BlazeModel getMainModel() {
		// The cast relies on the model passed in the constructor being a BlazeModel.
		return (BlazeModel) super.getMainModel();
	}
}
