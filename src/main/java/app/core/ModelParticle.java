package app.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ModelParticle extends Particle {
    private BaseLivingEntity model;

    protected ModelParticle(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.particleRed = 1.0F;
        this.particleGreen = 1.0F;
        this.particleBlue = 1.0F;
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.particleGravity = 0.0F;
        this.particleMaxAge = 30;
    }

    @Override
    public int getFXLayer() {
        return 3;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();

        if(model == null) {
            HostileMob2 newModel = new HostileMob2(this.world);
            newModel.resetScale();

            this.model = newModel;
        }
    }

    @Override
    public void renderParticle(BufferBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        if(model != null) {
            EntityRenderDispatcher renderManager = Minecraft.getMinecraft().getRenderManager();
            renderManager.setRenderPosition(interpPosX, interpPosY, interpPosZ);

          float sc = 1.0F / 2.35F;
            float ageNormal = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge;

            GlStateManager.depthMask(true);
            GlStateManager.enableBlend();
            GlStateManager.disableDepthTest();
            GlStateManager.blendFuncState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);

            float brightness = 240;
            OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, brightness, brightness);

            GlStateManager.pushMatrix();

            float alphaValue = 0.05f + ((0.5f) * MathHelper.sin(ageNormal * (float)Math.PI));
            GlStateManager.color4f(1.0f, 1.0f, 1.0f, alphaValue);

            GlStateManager.translate(0.0F, 1.8F, 0.0F);
            GlStateManager.rotate(180 - entityIn.rotationYaw, 0, 1, 0);
            GlStateManager.rotate(60 - (150 * ageNormal) - entityIn.rotationPitch, 1, 0, 0);
            GlStateManager.translate(0.0F, -0.4F, -1.5F);
            GlStateManager.scale(sc, sc, sc);

            model.rotationYaw = 0;
            model.rotationYawHead = 0;
            model.prevRotationYaw = 0;
            model.prevRotationYawHead = 0;

            renderManager.doRenderEntity(model , 0, 0, 0, 0, partialTicks, false);

            GlStateManager.popMatrix();
            GlStateManager.disableDepthTest();
        }
    }
}
