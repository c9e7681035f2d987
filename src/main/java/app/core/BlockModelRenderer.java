/*
 * Turns a block's baked quad model into vertex data in a BufferBuilder for chunk building, and
 * also draws models immediately with a fixed brightness and colour. renderModel derives a seed
 * from the position, and renderModelWithSeed chooses smooth or flat lighting; when something was
 * drawn, it goes on to the overlay quads and an optional snow layer in renderOverlays. Both
 * lighting paths walk the six per-face quad lists, then the general list, and pass each list
 * through BlockModelCustomizer. They then emit each quad with either per-corner or per-quad packed
 * light and colour multipliers. A RenderEnv taken from the buffer holds the scratch bounds array
 * and flags that computeQuadBounds fills and the lighting code reads.
 */
package app.core;

import java.util.BitSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

import optifine.BetterSnow;
import optifine.BlockModelCustomizer;
import optifine.Config;
import optifine.CustomColors;
import optifine.ListQuadsOverlay;
import optifine.Reflector;
import optifine.ReflectorForge;
import optifine.RenderEnv;

import shadersmod.client.SVertexBuilder;

public class BlockModelRenderer
{
    /**
     * Supplies tint colours by tint index for tinted quads and for renderModelTinted.
     */
    private final BlockColors blockColors;

    /**
     * Light value used in place of the default 0.2 ambient occlusion value, derived from the configured AO level.
     */
    private static float aoLightValueScale = 0.2F;

    /**
     * Render layers checked for queued overlay quads, in this order, after the main model is
     * emitted.
     */
    private static final BlockRenderLayer[] overlayLayers = new BlockRenderLayer[] {BlockRenderLayer.CUTOUT, BlockRenderLayer.CUTOUT_MIPPED, BlockRenderLayer.TRANSLUCENT};

    public BlockModelRenderer(BlockColors blockColorsIn)
    {
        this.blockColors = blockColorsIn;

        // When the Forge light-pipeline flag field exists, it is switched off through reflection
        // so this renderer's own lighting paths are the ones used.
        if (Reflector.ForgeModContainer_forgeLightPipelineEnabled.exists())
        {
            Reflector.setFieldValue(Reflector.ForgeModContainer_forgeLightPipelineEnabled, Boolean.valueOf(false));
        }
    }

    public boolean renderModel(BlockAccess blockAccessIn, WorldAccess2 modelIn, BlockState blockStateIn, BlockPos blockPosIn, BufferBuilder buffer, boolean checkSides)
    {
        // The seed comes from the block coordinates, so a position gets the same model variant on
        // every rebuild.
        return this.renderModelWithSeed(blockAccessIn, modelIn, blockStateIn, blockPosIn, buffer, checkSides, MathHelper.getCoordinateRandom(blockPosIn));
    }

    public boolean renderModelWithSeed(BlockAccess blockAccressIn, WorldAccess2 modelIn, BlockState blockStateIn, BlockPos blockPosIn, BufferBuilder bufferBuilderIn, boolean checkSidesIn, long rand)
    {
        // Smooth lighting is chosen only when ambient occlusion is enabled, the block state gives
        // light value 0 here, and modelIn.isRaining() is true; otherwise the flat path runs. The
        // flag is also recorded in the crash report.
        boolean flag = Minecraft.isAmbientOcclusionEnabled() && ReflectorForge.getLightValue(blockStateIn, blockAccressIn, blockPosIn) == 0 && modelIn.isRaining();

        try
        {
            if (Config.isShaders())
            {
                // The entity pushed here is popped just before the normal return, so it brackets
                // the main model, its overlays and any snow layer.
                SVertexBuilder.pushEntity(blockStateIn, blockPosIn, blockAccressIn, bufferBuilderIn);
            }

            if (!Config.isAlternateBlocks())
            {
                // With alternate blocks off, every position passes seed 0, so the random choice
                // among quad variants no longer depends on position.
                rand = 0L;
            }

            RenderEnv renderEnv = bufferBuilderIn.getRenderEnv(blockAccressIn, blockStateIn, blockPosIn);
            // The customizer may replace the model before any quads are read; overlays later use
            // the replaced model as well.
            modelIn = BlockModelCustomizer.getRenderModel(modelIn, blockStateIn, renderEnv);
            boolean flag1 = flag ? this.renderModelSmooth(blockAccressIn, modelIn, blockStateIn, blockPosIn, bufferBuilderIn, checkSidesIn, rand) : this.renderModelFlat(blockAccressIn, modelIn, blockStateIn, blockPosIn, bufferBuilderIn, checkSidesIn, rand);

            if (flag1)
            {
                // Overlays and better snow are added only if the main model emitted at least one
                // quad list.
                this.renderOverlays(blockAccressIn, modelIn, blockStateIn, blockPosIn, bufferBuilderIn, checkSidesIn, rand, renderEnv, flag);
            }

            if (Config.isShaders())
            {
                SVertexBuilder.popEntity(bufferBuilderIn);
            }

            return flag1;
        }
        catch (Throwable throwable)
        {
            // Any failure during tessellation is wrapped in a crash report with the block state,
            // the position and whether AO was used, then rethrown.
            CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Tesselating block model");
            CrashReport2 crashreportcategory = crashreport.addCategory("Block model being tesselated");
            CrashReport2.addBlockStateDetails(crashreportcategory, blockPosIn, blockStateIn);
            crashreportcategory.addDetailValue("Using AO", Boolean.valueOf(flag));
            throw new CrashException(crashreport);
        }
    }

    /**
     * Returns true when at least one quad list, per-face or general, was non-empty and emitted.
     * With checkSides set, a face's list is skipped when canPlaceBlockOnSide returns false for
     * that direction.
     */
    public boolean renderModelSmooth(BlockAccess blockAccessIn, WorldAccess2 modelIn, BlockState blockStateIn, BlockPos blockPosIn, BufferBuilder buffer, boolean checkSides, long rand)
    {
        boolean flag = false;
        RenderEnv renderEnv = buffer.getRenderEnv(blockAccessIn, blockStateIn, blockPosIn);

        for (Direction enumfacing : Direction.BY_ID)
        {
            List<BakedQuadData> list = modelIn.getEntities(blockStateIn, enumfacing, rand);

            if (!list.isEmpty() && (!checkSides || blockStateIn.canPlaceBlockOnSide(blockAccessIn, blockPosIn, enumfacing)))
            {
                list = BlockModelCustomizer.getRenderQuads(list, blockAccessIn, blockStateIn, blockPosIn, enumfacing, rand, renderEnv);
                this.renderQuadsSmooth(blockAccessIn, blockStateIn, blockPosIn, buffer, list, renderEnv);
                flag = true;
            }
        }

        // General quads have no cull face, so they are emitted without the side check.
        List<BakedQuadData> list1 = modelIn.getEntities(blockStateIn, (Direction)null, rand);

        if (!list1.isEmpty())
        {
            list1 = BlockModelCustomizer.getRenderQuads(list1, blockAccessIn, blockStateIn, blockPosIn, (Direction)null, rand, renderEnv);
            this.renderQuadsSmooth(blockAccessIn, blockStateIn, blockPosIn, buffer, list1, renderEnv);
            flag = true;
        }

        return flag;
    }

    /**
     * Same traversal as renderModelSmooth, but with one light value per quad instead of per-corner
     * AO values.
     */
    public boolean renderModelFlat(BlockAccess blockAccessIn, WorldAccess2 modelIn, BlockState blockStateIn, BlockPos blockPosIn, BufferBuilder buffer, boolean checkSides, long rand)
    {
        boolean flag = false;
        RenderEnv renderEnv = buffer.getRenderEnv(blockAccessIn, blockStateIn, blockPosIn);

        for (Direction enumfacing : Direction.BY_ID)
        {
            List<BakedQuadData> list = modelIn.getEntities(blockStateIn, enumfacing, rand);

            if (!list.isEmpty() && (!checkSides || blockStateIn.canPlaceBlockOnSide(blockAccessIn, blockPosIn, enumfacing)))
            {
                // Face quads take their light from the neighbouring block on that side. For a quad
                // culled toward UP at (5, 64, 5), the light is sampled at (5, 65, 5).
                int i = blockStateIn.getPackedLightmapCoords(blockAccessIn, blockPosIn.offset(enumfacing));
                list = BlockModelCustomizer.getRenderQuads(list, blockAccessIn, blockStateIn, blockPosIn, enumfacing, rand, renderEnv);
                this.renderQuadsFlat(blockAccessIn, blockStateIn, blockPosIn, i, false, buffer, list, renderEnv);
                flag = true;
            }
        }

        List<BakedQuadData> list1 = modelIn.getEntities(blockStateIn, (Direction)null, rand);

        if (!list1.isEmpty())
        {
            list1 = BlockModelCustomizer.getRenderQuads(list1, blockAccessIn, blockStateIn, blockPosIn, (Direction)null, rand, renderEnv);
            // The -1 is only a placeholder: with ownBrightness set, renderQuadsFlat replaces it
            // for each quad from that quad's own bounds.
            this.renderQuadsFlat(blockAccessIn, blockStateIn, blockPosIn, -1, true, buffer, list1, renderEnv);
            flag = true;
        }

        return flag;
    }

    private void renderQuadsSmooth(BlockAccess blockAccessIn, BlockState blockStateIn, BlockPos blockPosIn, BufferBuilder buffer, List<BakedQuadData> list, RenderEnv renderEnv)
    {
        // quadBounds needs at least twelve slots: six bounds indexed by direction id, then six
        // values of 1 minus each bound.
        float[] afloat = renderEnv.getQuadBounds();
        BitSet bitset = renderEnv.getBoundsFlags();
        SmoothLighting vertexenc = renderEnv.getAoFace();
        // The block state's offset is added to the block position, and each emitted quad is moved
        // by the result through offsetLastQuad.
        Vec3 vec3d = blockStateIn.getOffset(blockAccessIn, blockPosIn);
        double d0 = blockPosIn.getX() + vec3d.xCoord;
        double d1 = blockPosIn.getY() + vec3d.yCoord;
        double d2 = blockPosIn.getZ() + vec3d.zCoord;
        int i = list.size();

        for (int j = 0; j < i; ++j)
        {
            BakedQuadData bakedquad = list.get(j);
            // Bounds and flags must be computed before computeVertexColors, which reads them for
            // this quad's face.
            this.computeQuadBounds(blockStateIn, bakedquad.getVertexData(), bakedquad.getFace(), afloat, bitset);
            vertexenc.computeVertexColors(blockAccessIn, blockStateIn, blockPosIn, bakedquad.getFace(), afloat, bitset);

            if (buffer.hasSprites())
            {
                // When the buffer tracks sprites, the adjusted vertex data is used and the quad's
                // sprite is recorded as the last one.
                buffer.addVertexData(bakedquad.getAdjustedVertexData());
                buffer.setLastSprite(bakedquad.getSprite());
            }
            else
            {
                buffer.addVertexData(bakedquad.getVertexData());
            }

            // Per-corner packed light values from the smooth lighting pass
            buffer.putQuadInts(vertexenc.packedLights[0], vertexenc.packedLights[1], vertexenc.packedLights[2], vertexenc.packedLights[3]);

            // Scale the corner colours by the face's directional shading
            if (bakedquad.hasNormalData())
            {
                float faceBrightness = FaceBakery.getFaceBrightness(bakedquad.getFace());
                vertexenc.colorMultipliers[0] *= faceBrightness;
                vertexenc.colorMultipliers[1] *= faceBrightness;
                vertexenc.colorMultipliers[2] *= faceBrightness;
                vertexenc.colorMultipliers[3] *= faceBrightness;
            }

            // -1 means no custom colour. Otherwise that colour overrides the block's tint lookup,
            // and it applies even to quads with no tint index.
            int i1 = CustomColors.getColorMultiplier(bakedquad, blockStateIn, blockAccessIn, blockPosIn, renderEnv);

            if (bakedquad.hasTintIndex() || i1 != -1)
            {
                int k = i1;

                if (i1 == -1)
                {
                    k = this.blockColors.getColorAt(blockStateIn, blockAccessIn, blockPosIn, bakedquad.getTintIndex());
                }

                if (FontRenderHelper.colorblind)
                {
                    k = TextureUtils2.colorblindPixel(k);
                }

                // Unpacks 8-bit RGB to 0..1. For example, 0x80FF00 gives red 128/255 ≈ 0.502,
                // green 1.0 and blue 0.0; the alpha byte is ignored.
                float f = (float)(k >> 16 & 255) / 255.0F;
                float f1 = (float)(k >> 8 & 255) / 255.0F;
                float f2 = (float)(k & 255) / 255.0F;
                // The fourth argument selects a vertex of the last quad: corner multiplier 0 goes
                // with 4, 1 with 3, 2 with 2 and 3 with 1.
                buffer.multiplyColor(vertexenc.colorMultipliers[0] * f, vertexenc.colorMultipliers[0] * f1, vertexenc.colorMultipliers[0] * f2, 4);
                buffer.multiplyColor(vertexenc.colorMultipliers[1] * f, vertexenc.colorMultipliers[1] * f1, vertexenc.colorMultipliers[1] * f2, 3);
                buffer.multiplyColor(vertexenc.colorMultipliers[2] * f, vertexenc.colorMultipliers[2] * f1, vertexenc.colorMultipliers[2] * f2, 2);
                buffer.multiplyColor(vertexenc.colorMultipliers[3] * f, vertexenc.colorMultipliers[3] * f1, vertexenc.colorMultipliers[3] * f2, 1);
            }
            else
            {
                // Untinted quads are scaled by the corner AO multipliers alone, equally in all
                // three channels.
                buffer.multiplyColor(vertexenc.colorMultipliers[0], vertexenc.colorMultipliers[0], vertexenc.colorMultipliers[0], 4);
                buffer.multiplyColor(vertexenc.colorMultipliers[1], vertexenc.colorMultipliers[1], vertexenc.colorMultipliers[1], 3);
                buffer.multiplyColor(vertexenc.colorMultipliers[2], vertexenc.colorMultipliers[2], vertexenc.colorMultipliers[2], 2);
                buffer.multiplyColor(vertexenc.colorMultipliers[3], vertexenc.colorMultipliers[3], vertexenc.colorMultipliers[3], 1);
            }

            buffer.offsetLastQuad(d0, d1, d2);
        }
    }

    /**
     * Finds the quad's axis-aligned extent from its four vertices and sets two flags in
     * boundsFlags. The stride is data.length / 4 ints per vertex, with x, y and z as float bits in
     * the first three. The min values start at 32 and the max values at -32, so any coordinate
     * inside the block replaces them.
     */
    private void computeQuadBounds(BlockState blockIn, int[] data, Direction face, @Nullable float[] quadBounds, BitSet boundsFlags)
    {
        float f = 32.0F;
        float f1 = 32.0F;
        float f2 = 32.0F;
        float f3 = -32.0F;
        float f4 = -32.0F;
        float f5 = -32.0F;
        int i = data.length / 4;

        for (int j = 0; j < 4; ++j)
        {
            float f6 = Float.intBitsToFloat(data[j * i]);
            float f7 = Float.intBitsToFloat(data[j * i + 1]);
            float f8 = Float.intBitsToFloat(data[j * i + 2]);
            f = Math.min(f, f6);
            f1 = Math.min(f1, f7);
            f2 = Math.min(f2, f8);
            f3 = Math.max(f3, f6);
            f4 = Math.max(f4, f7);
            f5 = Math.max(f5, f8);
        }

        // The flat path passes null here because it needs only the flags.
        if (quadBounds != null)
        {
            quadBounds[Direction.WEST.getId()] = f;
            quadBounds[Direction.EAST.getId()] = f3;
            quadBounds[Direction.DOWN.getId()] = f1;
            quadBounds[Direction.UP.getId()] = f4;
            quadBounds[Direction.NORTH.getId()] = f2;
            quadBounds[Direction.SOUTH.getId()] = f5;
            int k = Direction.BY_ID.length;
            quadBounds[Direction.WEST.getId() + k] = 1.0F - f;
            quadBounds[Direction.EAST.getId() + k] = 1.0F - f3;
            quadBounds[Direction.DOWN.getId() + k] = 1.0F - f1;
            quadBounds[Direction.UP.getId() + k] = 1.0F - f4;
            quadBounds[Direction.NORTH.getId() + k] = 1.0F - f2;
            quadBounds[Direction.SOUTH.getId() + k] = 1.0F - f5;
        }

        // Tolerances for treating a coordinate as lying on the block's 0 or 1 boundary.
        float f9 = 1.0E-4F;
        float f10 = 0.9999F;

        switch (face)
        {
            case DOWN:
                // Bit 1 is set when the quad falls short of the full face on either in-plane axis.
                // Bit 0 is set when the quad is flat along the face axis and either lies on that
                // block boundary or the block is an opaque cube. For a full DOWN quad at y = 0,
                // bit 0 is true and bit 1 is false.
                boundsFlags.set(1, f >= 1.0E-4F || f2 >= 1.0E-4F || f3 <= 0.9999F || f5 <= 0.9999F);
                boundsFlags.set(0, (f1 < 1.0E-4F || blockIn.isOpaqueCube()) && f1 == f4);
                break;

            case UP:
                boundsFlags.set(1, f >= 1.0E-4F || f2 >= 1.0E-4F || f3 <= 0.9999F || f5 <= 0.9999F);
                // For an UP quad at y = 0.5, as on a slab top, f4 = 0.5 is not above 0.9999, so
                // bit 0 is set only for an opaque cube.
                boundsFlags.set(0, (f4 > 0.9999F || blockIn.isOpaqueCube()) && f1 == f4);
                break;

            case NORTH:
                boundsFlags.set(1, f >= 1.0E-4F || f1 >= 1.0E-4F || f3 <= 0.9999F || f4 <= 0.9999F);
                boundsFlags.set(0, (f2 < 1.0E-4F || blockIn.isOpaqueCube()) && f2 == f5);
                break;

            case SOUTH:
                boundsFlags.set(1, f >= 1.0E-4F || f1 >= 1.0E-4F || f3 <= 0.9999F || f4 <= 0.9999F);
                boundsFlags.set(0, (f5 > 0.9999F || blockIn.isOpaqueCube()) && f2 == f5);
                break;

            case WEST:
                boundsFlags.set(1, f1 >= 1.0E-4F || f2 >= 1.0E-4F || f4 <= 0.9999F || f5 <= 0.9999F);
                boundsFlags.set(0, (f < 1.0E-4F || blockIn.isOpaqueCube()) && f == f3);
                break;

            case EAST:
                boundsFlags.set(1, f1 >= 1.0E-4F || f2 >= 1.0E-4F || f4 <= 0.9999F || f5 <= 0.9999F);
                boundsFlags.set(0, (f3 > 0.9999F || blockIn.isOpaqueCube()) && f == f3);
        }
    }

    /**
     * brightnessIn is used for every quad unless ownBrightness is set, in which case each quad's
     * light is recomputed from its bounds before emission.
     */
    private void renderQuadsFlat(BlockAccess blockAccessIn, BlockState blockStateIn, BlockPos blockPosIn, int brightnessIn, boolean ownBrightness, BufferBuilder buffer, List<BakedQuadData> list, RenderEnv renderEnv)
    {
        BitSet bitset = renderEnv.getBoundsFlags();
        Vec3 vec3d = blockStateIn.getOffset(blockAccessIn, blockPosIn);
        double d0 = blockPosIn.getX() + vec3d.xCoord;
        double d1 = blockPosIn.getY() + vec3d.yCoord;
        double d2 = blockPosIn.getZ() + vec3d.zCoord;
        int i = list.size();

        for (int j = 0; j < i; ++j)
        {
            BakedQuadData bakedquad = list.get(j);

            if (ownBrightness)
            {
                this.computeQuadBounds(blockStateIn, bakedquad.getVertexData(), bakedquad.getFace(), (float[])null, bitset);
                // A flat quad on the block boundary, or any flat quad of an opaque cube, takes
                // light from the neighbour it faces; any other quad takes light from the block's
                // own position.
                BlockPos blockpos = bitset.get(0) ? blockPosIn.offset(bakedquad.getFace()) : blockPosIn;
                brightnessIn = blockStateIn.getPackedLightmapCoords(blockAccessIn, blockpos);
            }

            if (buffer.hasSprites())
            {
                buffer.addVertexData(bakedquad.getAdjustedVertexData());
                buffer.setLastSprite(bakedquad.getSprite());
            }
            else
            {
                buffer.addVertexData(bakedquad.getVertexData());
            }

            // Same packed light value for all four corners
            buffer.putQuadInts(brightnessIn, brightnessIn, brightnessIn, brightnessIn);

            int i1 = CustomColors.getColorMultiplier(bakedquad, blockStateIn, blockAccessIn, blockPosIn, renderEnv);

            // Untinted quads without a custom colour are darkened only by directional face
            // shading, and only when they carry normal data.
            if (!bakedquad.hasTintIndex() && i1 == -1)
            {
                if (bakedquad.hasNormalData())
                {
                    float faceBrightness = FaceBakery.getFaceBrightness(bakedquad.getFace());
                    buffer.multiplyColor(faceBrightness, faceBrightness, faceBrightness, 4);
                    buffer.multiplyColor(faceBrightness, faceBrightness, faceBrightness, 3);
                    buffer.multiplyColor(faceBrightness, faceBrightness, faceBrightness, 2);
                    buffer.multiplyColor(faceBrightness, faceBrightness, faceBrightness, 1);
                }
            }
            else
            {
                int j1 = i1;

                if (i1 == -1)
                {
                    j1 = this.blockColors.getColorAt(blockStateIn, blockAccessIn, blockPosIn, bakedquad.getTintIndex());
                }

                if (FontRenderHelper.colorblind)
                {
                    j1 = TextureUtils2.colorblindPixel(j1);
                }

                float f3 = (float)(j1 >> 16 & 255) / 255.0F;
                float f = (float)(j1 >> 8 & 255) / 255.0F;
                float f1 = (float)(j1 & 255) / 255.0F;

                // In the tinted branch, face shading is folded into the tint. A tint red of 0.5
                // and a face brightness of 0.8 give 0.4.
                if (bakedquad.hasNormalData())
                {
                    float faceBrightness = FaceBakery.getFaceBrightness(bakedquad.getFace());
                    f3 = f3 * faceBrightness;
                    f = f * faceBrightness;
                    f1 = f1 * faceBrightness;
                }

                buffer.multiplyColor(f3, f, f1, 4);
                buffer.multiplyColor(f3, f, f1, 3);
                buffer.multiplyColor(f3, f, f1, 2);
                buffer.multiplyColor(f3, f, f1, 1);
            }

            buffer.offsetLastQuad(d0, d1, d2);
        }
    }

    /**
     * Renders with no block state, so getEntities receives null.
     */
    public void renderModelSimple(WorldAccess2 modelIn, float brightness, float red, float green, float blue)
    {
        this.renderModelBrightness((BlockState)null, modelIn, brightness, red, green, blue);
    }

    /**
     * Uses seed 0 for every list, so the variant choice is the same regardless of position.
     */
    public void renderModelBrightness(BlockState blockIn, WorldAccess2 modelIn, float brightness, float red, float green, float blue)
    {
        for (Direction enumfacing : Direction.BY_ID)
        {
            this.renderQuads(brightness, red, green, blue, modelIn.getEntities(blockIn, enumfacing, 0L));
        }

        this.renderQuads(brightness, red, green, blue, modelIn.getEntities(blockIn, (Direction)null, 0L));
    }

    public void renderModelTinted(WorldAccess2 modelIn, BlockState blockStateIn, float brightness, boolean skipColor)
    {
        blockStateIn.getBlock();

        // Applies a 90 degree rotation about the Y axis to the current GL matrix before drawing.
        GlStateCache.rotate(90.0F, 0.0F, 1.0F, 0.0F);

        // The tint for index 0 is looked up with no world or position; renderQuads applies it only
        // to quads that have a tint index.
        int i = this.blockColors.getColorAt(blockStateIn, (BlockAccess)null, (BlockPos)null, 0);

        if (FontRenderHelper.colorblind)
        {
            i = TextureUtils2.colorblindPixel(i);
        }

        float f = (float)(i >> 16 & 255) / 255.0F;
        float f1 = (float)(i >> 8 & 255) / 255.0F;
        float f2 = (float)(i & 255) / 255.0F;

        if (!skipColor)
        {
            // With skipColor false, the GL colour is also set to the brightness as grey with full
            // alpha.
            GlStateCache.color4f(brightness, brightness, brightness, 1.0F);
        }

        this.renderModelBrightness(blockStateIn, modelIn, brightness, f, f1, f2);
    }

    private void renderQuads(float brightness, float red, float green, float blue, List<BakedQuadData> quads)
    {
        // Draws through the shared buffer rather than a chunk buffer.
        SharedBuffers sharedbuffers = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = sharedbuffers.getBuffer();
        int i = quads.size();

        for (int j = 0; j < i; ++j)
        {
            BakedQuadData bakedquad = quads.get(j);
            // Each quad is begun and then drawn on its own, so each quad is drawn separately. Mode
            // 7 is GL quads.
            bufferbuilder.begin(7, DefaultVertexFormats.itemVertexFormat);
            bufferbuilder.addVertexData(bakedquad.getVertexData());

            if (bakedquad.hasTintIndex())
            {
                // Tinted quads get the tint scaled by brightness, while untinted quads get plain
                // grey at the brightness.
                bufferbuilder.putColor4(red * brightness, green * brightness, blue * brightness);
            }
            else
            {
                bufferbuilder.putColor4(brightness, brightness, brightness);
            }

            // The normal is the unit vector of the quad's face direction.
            GridPosition vec3i = bakedquad.getFace().getVector();
            bufferbuilder.normal((float)vec3i.getX(), (float)vec3i.getY(), (float)vec3i.getZ());
            sharedbuffers.draw();
        }
    }

    public static float adjustAoLightValue(float value)
    {
        // Only an exact 0.2 is replaced; every other value passes through unchanged.
        return value == 0.2F ? aoLightValueScale : value;
    }

    public static void updateAoLightValue()
    {
        // Maps the configured AO level to the light value. Level 1.0 gives 0.2, level 0.5 gives
        // 0.6, and level 0 gives 1.0.
        aoLightValueScale = 1.0F - Config.getAmbientOcclusionLevel() * 0.8F;
    }

    private void renderOverlays(BlockAccess blockAccessIn, WorldAccess2 modelIn, BlockState blockStateIn, BlockPos blockPosIn, BufferBuilder buffer, boolean checkSides, long rand, RenderEnv renderEnv, boolean ao)
    {
        // Overlay quads queued in the RenderEnv, per layer, are emitted into that layer's own
        // buffer rather than the caller's.
        if (renderEnv.isOverlaysRendered())
        {
            for (int i = 0; i < overlayLayers.length; ++i)
            {
                BlockRenderLayer blockrenderlayer = overlayLayers[i];
                ListQuadsOverlay listquadsoverlay = renderEnv.getListQuadsOverlay(blockrenderlayer);

                if (listquadsoverlay.size() > 0)
                {
                    RenderTypeBuffers regioncachebuilder = renderEnv.getRegionRenderCacheBuilder();

                    if (regioncachebuilder != null)
                    {
                        BufferBuilder bufferbuilder = regioncachebuilder.getBuffer(blockrenderlayer);

                        // A layer buffer that is not yet building is begun as GL quads in the
                        // block format. It takes the caller's buffer offset so that overlay
                        // coordinates share its origin.
                        if (!bufferbuilder.isBuilding())
                        {
                            bufferbuilder.begin(7, DefaultVertexFormats.blockVertexFormat);
                            bufferbuilder.setOffset(buffer.getOffsetX(), buffer.getOffsetY(), buffer.getOffsetZ());
                        }

                        for (int j = 0; j < listquadsoverlay.size(); ++j)
                        {
                            BakedQuadData bakedquad = listquadsoverlay.getQuad(j);
                            List<BakedQuadData> list = listquadsoverlay.getListQuadsSingle(bakedquad);
                            BlockState iblockstate = listquadsoverlay.getBlockState(j);
                            // The RenderEnv is reset for each overlay quad's own block state, so
                            // the lighting scratch data matches that state.
                            renderEnv.reset(blockAccessIn, iblockstate, blockPosIn);

                            if (ao)
                            {
                                this.renderQuadsSmooth(blockAccessIn, iblockstate, blockPosIn, bufferbuilder, list, renderEnv);
                            }
                            else
                            {
                                // In flat mode, the light comes from the neighbour in the overlay
                                // quad's face direction.
                                int k = iblockstate.getPackedLightmapCoords(blockAccessIn, blockPosIn.offset(bakedquad.getFace()));
                                this.renderQuadsFlat(blockAccessIn, iblockstate, blockPosIn, k, false, bufferbuilder, list, renderEnv);
                            }
                        }
                    }

                    // The list is cleared after emission, and also when no region cache builder
                    // exists, so its quads are not carried over to the next block.
                    listquadsoverlay.clear();
                }
            }
        }

        // The snow layer is skipped during the breaking animation. It is rendered through
        // renderModelWithSeed at the same position, buffer and seed, so it follows the same
        // lighting choice and overlay handling.
        if (Config.isBetterSnow() && !renderEnv.isBreakingAnimation() && BetterSnow.shouldRender(blockAccessIn, blockStateIn, blockPosIn))
        {
            WorldAccess2 ibakedmodel = BetterSnow.getModelSnowLayer();
            BlockState iblockstate1 = BetterSnow.getStateSnowLayer();
            this.renderModelWithSeed(blockAccessIn, ibakedmodel, iblockstate1, blockPosIn, buffer, checkSides, rand);
        }
    }
}
