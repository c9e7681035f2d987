/*
 * Renderer for PassiveEntity with a fixed squid texture, BlazeModel4 and a shadow size of 0.7. It
 * blends the entity's pitch, yaw and tentacle angle between ticks using partialTicks.
 */
package app.core;

public class SquidRenderer extends MobLeashRenderer<PassiveEntity>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/squid.png");

    public SquidRenderer(EntityRenderDispatcher renderManager)
    {
        super(renderManager, new BlazeModel4(), 0.7F);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceLocation getEntityTexture(PassiveEntity entity)
    {
        return TEXTURE;
    }

    @Override
    protected void setupRotations(PassiveEntity entityLiving, float ageInTicks, float rotationYaw, float partialTicks)
    {
        // Linear blend between ticks, e.g. previous 10, current 20 and partialTicks 0.25 give
        // 12.5.
        float f = entityLiving.prevSquidPitch + (entityLiving.squidPitch - entityLiving.prevSquidPitch) * partialTicks;
        float f1 = entityLiving.prevSquidYaw + (entityLiving.squidYaw - entityLiving.prevSquidYaw) * partialTicks;
        // Each transform acts on the frame left by the one before it, so the model rotates about a
        // point 0.5 up and is then shifted down 1.2.
        GlStateManager.translate(0.0F, 0.5F, 0.0F);
        GlStateManager.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(f, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(f1, 0.0F, 1.0F, 0.0F);
        GlStateManager.translate(0.0F, -1.2F, 0.0F);
    }

    @Override
    protected float handleRotationFloat(PassiveEntity entity, float partialTicks)
    {
        // The same blend is used for the tentacle angle, and the value returned here serves as the
        // model's animation value.
        return entity.prevTentacleAngle + (entity.tentacleAngle - entity.prevTentacleAngle) * partialTicks;
    }
}
