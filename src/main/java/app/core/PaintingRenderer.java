/*
 * Draws a painting entity as a grid of 16x16-pixel boxes. All paintings share one 256-pixel-wide
 * texture sheet, and the variant's offsetU/offsetV and size pick its area. doRender sets up the
 * matrix, scaling and optional team colouring, then restores them. renderPaintingQuads draws each
 * tile after applyLightmap has lit it from the block it covers.
 */
package app.core;

public class PaintingRenderer extends AbstractEntityRenderer<PaintingEntity>
{
    private static final ResourceLocation PAINTING_TEXTURE = new ResourceLocation("textures/painting/paintings_example_artist.png");

    public PaintingRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn);
    }

    @Override
    public void doRender(PaintingEntity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateCache.pushMatrix();
        GlStateCache.translated(x, y, z);
        // Turns the model around the vertical axis so it faces according to the entity yaw.
        GlStateCache.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        GlStateCache.enableRescaleNormal();
        this.bindEntityTexture(entity);
        PaintingVariant paintingtype = entity.variant;
        float f = 0.0625F;
        // The scale is 1/16, so the quad code works in pixels: 16 units equal one block.
        GlStateCache.scale(0.0625F, 0.0625F, 0.0625F);

        // Team colouring is switched on only when shadowDisabled is set. The matching block after
        // drawing switches it off again, so the state does not leak into later rendering.
        if (this.shadowDisabled)
        {
            GlStateCache.enableColorMaterial();
            GlStateCache.configureTextureEnv(this.getTeamColor(entity));
        }

        this.renderPaintingQuads(entity, paintingtype.width, paintingtype.height, paintingtype.offsetU, paintingtype.offsetV);

        if (this.shadowDisabled)
        {
            GlStateCache.resetTextureEnv();
            GlStateCache.disableColorMaterial();
        }

        GlStateCache.disableRescaleNormal();
        GlStateCache.popMatrix();
        // The parent is called after popMatrix, so it runs without the painting's rotation and
        // scale.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceLocation getEntityTexture(PaintingEntity entity)
    {
        return PAINTING_TEXTURE;
    }

    private void renderPaintingQuads(PaintingEntity painting, int width, int height, int textureU, int textureV)
    {
        // Negative half sizes centre the painting on the entity position. For example, width 32
        // gives f = -16, and the tiles span x from -16 to 16.
        float f = (float) - width / 2.0F;
        float f1 = (float) - height / 2.0F;
        // Half the depth: the front sits at z = -0.5 and the back at +0.5, in pixel units.
        float f2 = 0.5F;
        float f3 = 0.75F;
        float f4 = 0.8125F;
        float f5 = 0.0F;
        float f6 = 0.0625F;
        float f7 = 0.75F;
        float f8 = 0.8125F;
        // The back, edge and side faces use fixed coordinates on the sheet. Only the front uses
        // the variant's area.
        float f9 = 0.001953125F;
        float f10 = 0.001953125F;
        float f11 = 0.7519531F;
        float f12 = 0.7519531F;
        float f13 = 0.0F;
        float f14 = 0.0625F;

        // Integer division decides the tile count. A width below 16 draws nothing, and any
        // leftover under 16 is dropped.
        for (int i = 0; i < width / 16; ++i)
        {
            for (int j = 0; j < height / 16; ++j)
            {
                // f15/f16 are the right and left x of the tile, and f17/f18 are its top and bottom
                // y. With f = -16 and i = 1, these give 16 and 0.
                float f15 = f + (float)((i + 1) * 16);
                float f16 = f + (float)(i * 16);
                float f17 = f1 + (float)((j + 1) * 16);
                float f18 = f1 + (float)(j * 16);
                // The light is sampled at the tile centre, so large paintings can be lit unevenly.
                this.applyLightmap(painting, (f15 + f16) / 2.0F, (f17 + f18) / 2.0F);
                // U runs from the far edge back toward the near one, which mirrors the texture
                // horizontally. For example, with textureU 0, width 32 and i = 0, f19 = 32/256 =
                // 0.125 and f20 = 16/256 = 0.0625.
                float f19 = (float)(textureU + width - i * 16) / 256.0F;
                float f20 = (float)(textureU + width - (i + 1) * 16) / 256.0F;
                float f21 = (float)(textureV + height - j * 16) / 256.0F;
                float f22 = (float)(textureV + height - (j + 1) * 16) / 256.0F;
                SharedBuffers tessellator = SharedBuffers.getInstance();
                BufferBuilder bufferbuilder = tessellator.getBuffer();
                // Each tile is begun and drawn on its own, because the lightmap set just before it
                // must apply only to that tile.
                bufferbuilder.begin(7, DefaultVertexFormats.positionUvNormalFormat);
                // Front face, normal -z, textured from the variant's area.
                bufferbuilder.pos((double)f15, (double)f18, (double) - f2).putUV((double)f20, (double)f21).putVec3(0.0F, 0.0F, - 1.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f18, (double) - f2).putUV((double)f19, (double)f21).putVec3(0.0F, 0.0F, - 1.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f17, (double) - f2).putUV((double)f19, (double)f22).putVec3(0.0F, 0.0F, - 1.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f17, (double) - f2).putUV((double)f20, (double)f22).putVec3(0.0F, 0.0F, - 1.0F).endVertex();
                // Back face, normal +z, using the fixed coordinates f3 to f6.
                bufferbuilder.pos((double)f15, (double)f17, (double)f2).putUV((double)f3, (double)f5).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f17, (double)f2).putUV((double)f4, (double)f5).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f18, (double)f2).putUV((double)f4, (double)f6).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f18, (double)f2).putUV((double)f3, (double)f6).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                // Top and bottom faces use one V value each, f9 and f10, so they sample a thin
                // strip of the sheet.
                bufferbuilder.pos((double)f15, (double)f17, (double) - f2).putUV((double)f7, (double)f9).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f17, (double) - f2).putUV((double)f8, (double)f9).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f17, (double)f2).putUV((double)f8, (double)f9).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f17, (double)f2).putUV((double)f7, (double)f9).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f18, (double)f2).putUV((double)f7, (double)f10).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f18, (double)f2).putUV((double)f8, (double)f10).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f18, (double) - f2).putUV((double)f8, (double)f10).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f18, (double) - f2).putUV((double)f7, (double)f10).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                // The two side faces, at x = f15 and x = f16, use a single U column f11.
                bufferbuilder.pos((double)f15, (double)f17, (double)f2).putUV((double)f11, (double)f13).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f18, (double)f2).putUV((double)f11, (double)f14).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f18, (double) - f2).putUV((double)f11, (double)f14).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f15, (double)f17, (double) - f2).putUV((double)f11, (double)f13).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f17, (double) - f2).putUV((double)f11, (double)f13).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f18, (double) - f2).putUV((double)f11, (double)f14).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f18, (double)f2).putUV((double)f11, (double)f14).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                bufferbuilder.pos((double)f16, (double)f17, (double)f2).putUV((double)f11, (double)f13).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                tessellator.draw();
            }
        }
    }

    private void applyLightmap(PaintingEntity painting, float x, float y)
    {
        // Position arguments are in pixels, so dividing by 16 turns the tile centre into a block
        // offset. The vertical offset always uses posY.
        int i = MathHelper.floor(painting.posX);
        int j = MathHelper.floor(painting.posY + (double)(y / 16.0F));
        int k = MathHelper.floor(painting.posZ);
        Direction enumfacing = painting.facing;

        // The horizontal offset goes along X for NORTH and SOUTH and along Z for WEST and EAST,
        // with the sign set by the facing. For example, NORTH with x = 8 samples floor(posX +
        // 0.5).
        if (enumfacing == Direction.NORTH)
        {
            i = MathHelper.floor(painting.posX + (double)(x / 16.0F));
        }

        if (enumfacing == Direction.WEST)
        {
            k = MathHelper.floor(painting.posZ - (double)(x / 16.0F));
        }

        if (enumfacing == Direction.SOUTH)
        {
            i = MathHelper.floor(painting.posX - (double)(x / 16.0F));
        }

        if (enumfacing == Direction.EAST)
        {
            k = MathHelper.floor(painting.posZ + (double)(x / 16.0F));
        }

        int l = this.renderManager.world.getCombinedLight(new BlockPos(i, j, k), 0);
        // Splits the packed light into its low and high 16 bits. For example, 15728880 = 240 *
        // 65536 + 240 gives 240 and 240.
        int i1 = l % 65536;
        int j1 = l / 65536;
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.LIGHTMAP_TEXTURE_UNIT, (float)i1, (float)j1);
        // Resets the colour to white before the tile is drawn.
        GlStateCache.color3f(1.0F, 1.0F, 1.0F);
    }
}
