/*
 * Holds seven debug renderers built once for a client and draws each one whose flag is set.
 * renderAll checks the flags in a fixed order and passes the frame's partial ticks and finish time
 * to each renderer's update. All flags start false, and togglePathfinding is the only method here
 * that changes one. The static helpers draw text that faces the camera at a world position.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class DebugRenderManager
{
    public final RenderListener chunkRenderer;
    public final RenderListener hitboxRenderer;
    public final RenderListener pathfindingRenderer;
    public final RenderListener waterRenderer;
    public final RenderListener lightRenderer;
    public final RenderListener collisionRenderer;
    public final RenderListener entityRenderer;
    private boolean pathfindingEnabled;
    private boolean chunkEnabled;
    private boolean hitboxEnabled;
    private boolean waterEnabled;
    private boolean lightEnabled;
    private boolean collisionEnabled;
    private boolean entityEnabled;

    /**
     * Each flag drives whatever renderer its field holds, whatever that renderer's class is; for
     * example, hitboxEnabled runs the LightDebugRenderer.
     */
    public DebugRenderManager(Minecraft minecraft)
    {
        chunkRenderer = new ChunkDebugRenderer(minecraft);
        hitboxRenderer = new LightDebugRenderer(minecraft);
        pathfindingRenderer = new ChunkBorderRenderer2(minecraft);
        waterRenderer = new ChunkBorderRenderer(minecraft);
        lightRenderer = new CollisionBoxRenderer(minecraft);
        collisionRenderer = new ChunkUpdateRenderer(minecraft);
        entityRenderer = new SolidFaceOutlineRenderer(minecraft);
    }

    public boolean isAnyEnabled()
    {
        return pathfindingEnabled || chunkEnabled || hitboxEnabled || waterEnabled || lightEnabled || collisionEnabled || entityEnabled;
    }

    /**
     * Flips the flag and returns the new state, so the first call returns true.
     */
    public boolean togglePathfinding()
    {
        pathfindingEnabled = !pathfindingEnabled;
        return pathfindingEnabled;
    }

    public void renderAll(float partialTicks, long finishTimeNano)
    {
        if (chunkEnabled)
        {
            chunkRenderer.update(partialTicks, finishTimeNano);
        }

        // Pathfinding output is also suppressed while the client is in reduced debug mode.
        if (pathfindingEnabled && !Minecraft.getMinecraft().isReducedDebug())
        {
            pathfindingRenderer.update(partialTicks, finishTimeNano);
        }

        if (hitboxEnabled)
        {
            hitboxRenderer.update(partialTicks, finishTimeNano);
        }

        if (waterEnabled)
        {
            waterRenderer.update(partialTicks, finishTimeNano);
        }

        if (lightEnabled)
        {
            lightRenderer.update(partialTicks, finishTimeNano);
        }

        if (collisionEnabled)
        {
            collisionRenderer.update(partialTicks, finishTimeNano);
        }

        if (entityEnabled)
        {
            entityRenderer.update(partialTicks, finishTimeNano);
        }
    }

    /**
     * Centers the text on the block by adding 0.5 to each coordinate; for example, block (3, 64,
     * -2) draws at (3.5, 64.5, -1.5).
     */
    public static void drawTextAtBlock(String text, int x, int y, int z, float partialTicks, int color)
    {
        drawFloatingText(text, (double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, partialTicks, color);
    }

    /**
     * Draws nothing unless a player, a render manager and its renderInfo all exist.
     */
    public static void drawFloatingText(String text, double x, double y, double z, float partialTicks, int color)
    {
        Minecraft minecraft = Minecraft.getMinecraft();

        if (minecraft.player != null && minecraft.getRenderManager() != null && minecraft.getRenderManager().renderInfo != null)
        {
            FontRenderer fontrenderer = minecraft.fontRendererObj;
            AbstractPlayer entityplayer = minecraft.player;
            // The viewer position is interpolated between the last and current tick by
            // partialTicks. For example, 0.25 of the way from x 10 to x 14 gives 11, so the label
            // stays still while the camera moves smoothly.
            double viewerX = entityplayer.lastTickPosX + (entityplayer.posX - entityplayer.lastTickPosX) * (double)partialTicks;
            double viewerY = entityplayer.lastTickPosY + (entityplayer.posY - entityplayer.lastTickPosY) * (double)partialTicks;
            double viewerZ = entityplayer.lastTickPosZ + (entityplayer.posZ - entityplayer.lastTickPosZ) * (double)partialTicks;
            GlStateCache.pushMatrix();
            // Translating relative to the viewer places the text at the world point, and the extra
            // 0.07 lifts it slightly.
            GlStateCache.translate((float)(x - viewerX), (float)(y - viewerY) + 0.07F, (float)(z - viewerZ));
            GlStateCache.normal(0.0F, 1.0F, 0.0F);
            // Shrinks glyph units to 0.02 blocks and flips Y, because font coordinates grow
            // downward.
            GlStateCache.scale(0.02F, -0.02F, 0.02F);
            EntityRenderDispatcher rendermanager = minecraft.getRenderManager();
            // Counter-rotating by the camera's yaw and pitch keeps the text facing the viewer; the
            // pitch sign flips when thirdPersonView is 2.
            GlStateCache.rotate(-rendermanager.renderYaw, 0.0F, 1.0F, 0.0F);
            GlStateCache.rotate((float)(rendermanager.renderInfo.thirdPersonView == 2 ? 1 : -1) * rendermanager.renderPitch, 1.0F, 0.0F, 0.0F);
            GlStateCache.disableLighting();
            GlStateCache.enableTexture2D();
            // With depth testing off, the label draws over any blocks in front of it.
            GlStateCache.disableDepthTest();
            GlStateCache.depthMask(true);
            // The X flip after the rotations makes the text read left to right, and drawing at
            // minus half the string width centers it.
            GlStateCache.scale(-1.0F, 1.0F, 1.0F);
            fontrenderer.drawString(text, -fontrenderer.getStringWidth(text) / 2, 0.0F, color);
            // Restores lighting and a white color before popping the matrix.
            GlStateCache.enableLighting();
            GlStateCache.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateCache.popMatrix();
        }
    }
}
