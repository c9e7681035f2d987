/*
 * Draws the spit projectile with a small model turned to its interpolated yaw and pitch, then
 * hands off to the base renderer.
 */
package app.core;

public class LlamaSpitRenderer extends AbstractEntityRenderer<EntityLlamaSpit>
{
    private static final ResourceLocation SPIT_TEXTURE = new ResourceLocation("textures/entity/llama/spit.png");
    private final ModelBat spitModel = new ModelBat();

    public LlamaSpitRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn);
    }

    @Override
    public void doRender(EntityLlamaSpit entityLlamaSpit, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float)x, (float)y + 0.15F, (float)z);
        // Yaw and pitch are interpolated by partialTicks; for example, previous yaw 10, current
        // yaw 20 and partialTicks 0.5 give 15, and the -90 turns the model to -75.
        GlStateManager.rotate(entityLlamaSpit.prevRotationYaw + (entityLlamaSpit.rotationYaw - entityLlamaSpit.prevRotationYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(entityLlamaSpit.prevRotationPitch + (entityLlamaSpit.rotationPitch - entityLlamaSpit.prevRotationPitch) * partialTicks, 0.0F, 0.0F, 1.0F);
        this.bindEntityTexture(entityLlamaSpit);

        // With shadowDisabled set, the team colour is applied through the texture environment and
        // undone after the draw.
        if (this.shadowDisabled)
        {
            GlStateManager.enableColorMaterial();
            GlStateManager.configureTextureEnv(this.getTeamColor(entityLlamaSpit));
        }

        this.spitModel.render(entityLlamaSpit, partialTicks, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

        if (this.shadowDisabled)
        {
            GlStateManager.resetTextureEnv();
            GlStateManager.disableColorMaterial();
        }

        GlStateManager.popMatrix();
        // Called after popMatrix so the base renderer works in the untransformed space.
        super.doRender(entityLlamaSpit, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(EntityLlamaSpit entity)
    {
        return SPIT_TEXTURE;
    }
}
