/*
 * Draws a minecart entity from its tick state: it nudges each cart by a tiny id-based offset,
 * interpolates position and pitch between ticks, and, when a rail point is found, snaps the cart
 * onto the rail and takes yaw and pitch from the rail direction. It then adds a wobble from
 * rolling amplitude and damage, draws any display block through renderMinecartBlock, and draws the
 * model. Every transform sits inside one push/pop pair. The superclass gets the rail-adjusted
 * position and yaw.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class MinecartRenderer <T extends AbstractMinecart> extends AbstractEntityRenderer<T>
{
    /**
     * Shared by every cart; getEntityTexture always returns it.
     */
    private static final ResourceLocation minecartTexture = new ResourceLocation("textures/entity/minecart.png");
    protected EntityModel model;

    public MinecartRenderer(EntityRenderDispatcher renderManager)
    {
        super(renderManager);
        this.model = new FaceModel();
        this.shadowSize = 0.5F;
    }

    @Override
    public void doRender(T ent, double x, double y, double z, float entityYaw, float partialTicks)
    {

        GlStateManager.pushMatrix();
        this.bindEntityTexture(ent);

        // Small per-entity jitter derived from the entity id to avoid z-fighting between minecarts
        long seed = ((long)ent.getEntityId() * 493286711L);
        seed = seed * seed * 4392167121L + seed * 98761L;
        // Each axis uses three seed bits (0 to 7), so the offset runs from (0.5/8-0.5)*0.004 =
        // -0.00175 up to +0.00175.
        float offsetX = (((float)(seed >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        float offsetY = (((float)(seed >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        float offsetZ = (((float)(seed >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        GlStateManager.translate(offsetX, offsetY, offsetZ);
        // Linear blend between ticks, e.g. last 10, current 11, partialTicks 0.25 gives 10.25.
        double interpX = ent.lastTickPosX + (ent.posX - ent.lastTickPosX) * (double)partialTicks;
        double interpY = ent.lastTickPosY + (ent.posY - ent.lastTickPosY) * (double)partialTicks;
        double interpZ = ent.lastTickPosZ + (ent.posZ - ent.lastTickPosZ) * (double)partialTicks;
        double railOffset = 0.30000001192092896D;
        // A null result means no rail point was found, so the passed yaw and the interpolated
        // pitch are kept.
        Vec3 railPos = ent.getRailPosition(interpX, interpY, interpZ);
        float pitch = ent.prevRotationPitch + (ent.rotationPitch - ent.prevRotationPitch) * partialTicks;

        if (railPos != null)
        {
            // Probes the rail 0.3 ahead and behind; a missing probe falls back to the cart's own
            // rail point.
            Vec3 railPosAhead = ent.getNextRailPosition(interpX, interpY, interpZ, railOffset);
            Vec3 railPosBehind = ent.getNextRailPosition(interpX, interpY, interpZ, -railOffset);

            if (railPosAhead == null)
            {
                railPosAhead = railPos;
            }

            if (railPosBehind == null)
            {
                railPosBehind = railPos;
            }

            x += railPos.xCoord - interpX;
            // Height is the mean of the two probes, so on a slope the cart sits midway between
            // them.
            y += (railPosAhead.yCoord + railPosBehind.yCoord) / 2.0D - interpY;
            z += railPos.zCoord - interpZ;
            // Vector from the ahead point to the behind point; yaw and pitch are derived from it.
            Vec3 railDirection = railPosBehind.add(-railPosAhead.xCoord, -railPosAhead.yCoord, -railPosAhead.zCoord);

            // Length is zero when both probes fell back to the same point; normalising is then
            // skipped and the earlier yaw and pitch stand.
            if (railDirection.length() != 0.0D)
            {
                railDirection = railDirection.normalize();
                entityYaw = (float)(Math.atan2(railDirection.zCoord, railDirection.xCoord) * 180.0D / Math.PI);
                pitch = (float)(Math.atan(railDirection.yCoord) * 73.0D);
            }
        }

        GlStateManager.translate((float)x, (float)y + 0.375F, (float)z);
        GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(-pitch, 0.0F, 0.0F, 1.0F);
        float rollingAmplitude = (float)ent.getRollingAmplitude() - partialTicks;
        // Clamped at zero so the wobble never flips sign when damage is below partialTicks.
        float damage = ent.getDamage() - partialTicks;

        if (damage < 0.0F)
        {
            damage = 0.0F;
        }

        if (rollingAmplitude > 0.0F)
        {
            // For example, amplitude 5, partialTicks 0 and damage 10 give sin(5)*5*10/10, about
            // -4.8 degrees, times the rolling direction.
            GlStateManager.rotate(MathHelper.sin(rollingAmplitude) * rollingAmplitude * damage / 10.0F * (float)ent.getRollingDirection(), 1.0F, 0.0F, 0.0F);
        }

        int displayOffset = ent.getDisplayOffset();

        if (shadowDisabled)
        {
            GlStateManager.enableColorMaterial();
            GlStateManager.configureTextureEnv(this.getTeamColor(ent));
        }

        BlockState blockState = ent.getDisplayTile();

        // The block gets its own matrix and is scaled to 0.75. It is shifted by (offset-8)/16, so
        // an offset of 6 lowers it by 0.125. Afterwards the colour is reset and the entity texture
        // is bound again, because the block atlas replaced it.
        if (blockState.getRenderType() != EnumBlockRenderType.INVISIBLE)
        {
            GlStateManager.pushMatrix();
            this.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
            float blockScale = 0.75F;
            GlStateManager.scale(0.75F, 0.75F, 0.75F);
            GlStateManager.translate(-0.5F, (float)(displayOffset - 8) / 16.0F, 0.5F);
            this.renderMinecartBlock(ent, partialTicks, blockState);
            GlStateManager.popMatrix();
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.bindEntityTexture(ent);
        }

        // Flips X and Y before the model draws at the 1/16 unit scale.
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        this.model.render(ent, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GlStateManager.popMatrix();

        // Undoes the colour-material and texture-environment setup made above for the same flag.
        if (shadowDisabled)
        {
            GlStateManager.resetTextureEnv();
            GlStateManager.disableColorMaterial();
        }

        super.doRender(ent, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(T entity)
    {
        return minecartTexture;
    }

    protected void renderMinecartBlock(T ent, float partialTicks, BlockState state)
    {
        GlStateManager.pushMatrix();
        // Draws the block at the cart's brightness inside its own push/pop pair.
        Minecraft.getMinecraft().getBlockRendererDispatcher().renderBlockEntity(state, ent.getBrightness());
        GlStateManager.popMatrix();
    }
}
