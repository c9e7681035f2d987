/*
 * Renders a hostile mob with a 64x64 humanoid model, a fixed texture and an extra conditional
 * layer. The model is scaled down uniformly before drawing.
 */
package app.core;

public class VindicatorRenderer extends MobLeashRenderer<HostileMob>
{
    private static final ResourceLocation vindicatorTexture = new ResourceLocation("textures/entity/illager/vindicator.png");

    public VindicatorRenderer(EntityRenderDispatcher renderManagerIn)
    {
        // The last argument is the shadow size.
        super(renderManagerIn, new HumanoidModel(0.0F, 0.0F, 64, 64), 0.5F);
        this.addLayer(new ConditionalLayerRenderer(this, this));
    }

    @Override
    public void doRender(HostileMob entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // Only delegates to the superclass.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceLocation getEntityTexture(HostileMob entity)
    {
        return vindicatorTexture;
    }
    @Override
    protected void preRenderCallback(HostileMob entityLivingBaseIn, float partialTickTime)
    {
        float scale = 0.9375F;
        // Scales the model uniformly to 15/16 before it is drawn.
        GlStateManager.scale(0.9375F, 0.9375F, 0.9375F);
    }
}
