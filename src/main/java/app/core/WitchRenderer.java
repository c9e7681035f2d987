/*
 * Renders Biome2 entities with a ModelCustom model, a held-item layer and a single fixed texture.
 * Before each draw it sets the model's crouching flag to whether the main hand holds anything,
 * then scales the body to 0.9375 and applies a fixed 0.1875 translation for the render-translation
 * step.
 */
package app.core;

public class WitchRenderer extends MobLeashRenderer<Biome2>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/witch.png");

    public WitchRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn, new ModelCustom(0.0F), 0.5F);
        this.addLayer(new HeldItemLayer2(this));
    }

    @Override
    public ModelCustom getMainModel()
    {
        // The cast holds because the constructor always passes a ModelCustom as the main model.
        return (ModelCustom)super.getMainModel();
    }

    /**
     * Renders the desired {@code T} type Entity.
     */
    @Override
    public void doRender(Biome2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        ((ModelCustom)this.model).crouching = !entity.getHeldItemMainhand().isEmpty();
        // The flag is set before the superclass draw so this frame's model sees the current held
        // item.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceLocation getEntityTexture(Biome2 entity)
    {
        return TEXTURE;
    }

    @Override
    public void applyRenderTranslations()
    {
        GlStateCache.translate(0.0F, 0.1875F, 0.0F);
    }

    @Override
    protected void preRenderCallback(Biome2 entitylivingbaseIn, float partialTickTime)
    {
        float f = 0.9375F;
        // 0.9375 is 15/16, so the entity draws slightly smaller than the model's natural size.
        GlStateCache.scale(0.9375F, 0.9375F, 0.9375F);
    }
}
