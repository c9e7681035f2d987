/*
 * Draws a hostile mob with a fixed texture and a humanoid model, shrunk to 0.9375 on every axis
 * before each draw. While the mob is casting an illusion, it is drawn once per offset that the
 * entity reports for this frame, each copy jittered by a small cosine wobble. Otherwise it takes a
 * single normal draw. The mob is always reported as visible.
 */
package app.core;

public class IllusionerRenderer extends MobLeashRenderer<HostileMob> {
    private static final ResourceLocation texture = new ResourceLocation("textures/entity/illager/illusionist.png");

    public IllusionerRenderer(EntityRenderDispatcher dispatcher) {
        super(dispatcher, new HumanoidModel(0.0F, 0.0F, 64, 64), 0.5F);
        addLayer(new LayerRenderer(this, this));
        ((HumanoidModel) getMainModel()).hat.showModel = true;
    }

    @Override
    protected ResourceLocation getEntityTexture(HostileMob entity) {
        return texture;
    }

    @Override
    protected void preRenderCallback(HostileMob entity, float partialTicks) {
        float scale = 0.9375F;
        GlStateCache.scale(0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    public void doRender(HostileMob entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // While casting, the entity must be a SpellcastingRaider, or the cast below throws
        // ClassCastException.
        if (entity.isCastingIllusion()) {
            // Render each copy at its offset, with a small wobble over time
            Vec3[] offsets = ((SpellcastingRaider) entity).getInterpolatedOffsets(partialTicks);
            // Age advances with time and drives the wobble phase of each copy.
            float age = this.handleRotationFloat(entity, partialTicks);

            for (int i = 0; i < offsets.length; ++i) {
                // Each copy sways up to 0.025 on x and z and 0.0125 on y; adding the index i to
                // the phase puts every copy out of step with the others.
                super.doRender(
                        entity, x + offsets[i].xCoord + (double) MathHelper.cos((float) i + age * 0.5F) * 0.025D, y + offsets[i].yCoord + (double) MathHelper.cos((float) i + age * 0.75F) * 0.0125D, z + offsets[i].zCoord + (double) MathHelper.cos((float) i + age * 0.7F) * 0.025D, entityYaw, partialTicks);
            }
        } else {
            super.doRender(entity, x, y, z, entityYaw, partialTicks);
        }
    }

    @Override
    public void renderShadow(HostileMob entity, double x, double y, double z) {
        super.renderShadow(entity, x, y, z);
    }

    @Override
    protected boolean isVisibleToPlayer(HostileMob entity) {
        return true;
    }
}
