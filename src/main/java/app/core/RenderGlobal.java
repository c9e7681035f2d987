/*
 * Drives client world rendering for one Minecraft instance. It keeps a grid of chunk renderers
 * around the viewer and draws the sky, clouds, terrain layers, entities, block entities, break
 * overlays, selection outlines and the world border. Each frame, setupTerrain walks breadth-first
 * out from the viewer's chunk and fills renderInfos and the two chunk lists for entities and block
 * entities; renderBlockLayer and renderEntities then read those lists, and updateChunks hands
 * dirty chunks to the batch dispatcher within a time budget. World events arrive through the
 * listener methods, which mark block ranges dirty, track break progress, play sounds and spawn
 * particles. setWorld or loadRenderers must run first, because they create the dispatcher and
 * chunk grid that the per-frame methods use directly.
 */
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonSyntaxException;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import optifine.ChunkUtils;
import optifine.CloudRenderer;
import optifine.Config;
import optifine.CustomColors;
import optifine.CustomSky;
import optifine.DynamicLights;
import optifine.Lagometer;
import optifine.RandomMobs;
import optifine.Reflector;
import optifine.RenderEnv;
import optifine.RenderInfoLazy;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.util.vector.Vector4f;

import shadersmod.client.Shaders;
import shadersmod.client.ShadersRender;
import shadersmod.client.ShadowUtils;

public class RenderGlobal implements WorldEventListener, IResourceManagerReloadListener {
    private static final Logger logger = LogManager.getLogger();
    private static final ResourceLocation moonPhasesTexture = new ResourceLocation("textures/environment/moon_phases.png");
    private static final ResourceLocation sunTexture = new ResourceLocation("textures/environment/sun.png");
    private static final ResourceLocation cloudsTexture = new ResourceLocation("textures/environment/clouds.png");
    private static final ResourceLocation endSkyTexture = new ResourceLocation("textures/environment/end_sky.png");
    private static final ResourceLocation forcefieldTexture = new ResourceLocation("textures/misc/forcefield.png");
    public final Minecraft minecraft;
    private final TextureManager textureManager;
    private final EntityRenderDispatcher renderManager;
    /**
     * Current client world. It is null until setWorld receives one and is set back to null when
     * setWorld is called with null.
     */
    private MultiplayerWorld world;
    /**
     * Chunks that still need a rebuild but have not been handed to the dispatcher. The linked set
     * keeps insertion order and ignores duplicates. Each normal setupTerrain replaces it with a
     * fresh set and then adds the leftovers back.
     */
    private Set<ChunkRender> chunksToUpdate = Sets.newLinkedHashSet();
    /**
     * Visible chunks for the current pass, in the order the breadth-first walk reached them, so
     * nearer chunks tend to come first. After the first setupTerrain it refers to either
     * normalRenderInfos or shadowRenderInfos.
     */
    private List<FacingState> renderInfos = Lists.newArrayListWithCapacity(69696);
    /**
     * Block entities drawn every frame regardless of chunk visibility. Every read and write in
     * this class synchronizes on the set itself.
     */
    private final Set<BlockEntity> globalTileEntities = Sets.newHashSet();
    /**
     * Grid of chunk renderers centred on the viewer. loadRenderers replaces it, and setWorld(null)
     * drops it.
     */
    private RenderChunkArray viewFrustum;
    /**
     * Display list ids for the stars, sky plane and dark plane. -1 means no list is allocated;
     * lists exist only while useVbo is false.
     */
    private int starsDisplayList = -1;
    private int skyDisplayList = -1;
    private int darkDisplayList = -1;
    private final VertexFormat skyVertexFormat;
    /**
     * Vertex buffers for the same three pieces of sky geometry, used only while useVbo is true.
     */
    private BufferHolder starsVbo;
    private BufferHolder skyVbo;
    private BufferHolder darkVbo;
    /**
     * Counts tick() calls. It time-stamps break progress and drives cloud drift.
     */
    private int ticks;
    /**
     * Block break progress keyed by breaker id. Each value holds the position, a stage from 0 to 9
     * and the tick of its last update.
     */
    public final Map<Integer, EntityTrackerEntry> destroyingBlocks = Maps.newHashMap();
    /**
     * The record sound playing at each position, kept so that a later record event at that
     * position can stop it first.
     */
    private final Map<BlockPos, SoundInstance> recordSounds = Maps.newHashMap();
    /**
     * One sprite per break stage, indexed directly by the progress level, so levels must stay
     * within 0 to 9.
     */
    private final TextureAtlasSprite[] destroyBlockIcons = new TextureAtlasSprite[10];
    private Framebuffer entityOutlineFramebuffer;
    private PostPipeline entityOutlineShader;
    /**
     * Viewer position at the last recentre of viewFrustum. MIN_VALUE guarantees that the first
     * setupTerrain after setWorld recentres.
     */
    private double lastViewX = Double.MIN_VALUE;
    private double lastViewY = Double.MIN_VALUE;
    private double lastViewZ = Double.MIN_VALUE;
    /**
     * Viewer chunk coordinates at the last recentre. A change in any of them recentres the grid.
     */
    private int lastEntityChunkX = Integer.MIN_VALUE;
    private int lastEntityChunkY = Integer.MIN_VALUE;
    private int lastEntityChunkZ = Integer.MIN_VALUE;
    /**
     * Camera position and rotation at the previous setupTerrain. Any difference marks renderDirty.
     */
    private double lastCameraX = Double.MIN_VALUE;
    private double lastCameraY = Double.MIN_VALUE;
    private double lastCameraZ = Double.MIN_VALUE;
    private double lastCameraPitch = Double.MIN_VALUE;
    private double lastCameraYaw = Double.MIN_VALUE;
    private ChunkBatcher renderListDispatcher;
    private RenderList chunkRenderList;
    /**
     * Render distance the grid was built with. The -1 start never matches a setting, so the first
     * setupTerrain reloads.
     */
    private int renderDistanceChunks = -1;
    /**
     * Number of pass-0 renderEntities calls still to skip after a reload. loadRenderers sets it to
     * 2.
     */
    private int skipFrames = 2;
    private int entityCountTotal;
    private int entityCountRendered;
    private int blockEntityCountTotal;
    /**
     * When set, the next setupTerrain freezes the current frustum into capturedFrustum.
     */
    private boolean captureFrustumPending;
    /**
     * A frozen frustum that culls in place of the live camera while it is non-null, which also
     * stops the visibility walk from rerunning.
     */
    private Frustum capturedFrustum;
    /**
     * World-space corners of the frozen frustum, computed by captureFrustum.
     */
    private final Vector4f[] frustumCorners = new Vector4f[8];
    private final PositionVector frustumOffset = new PositionVector();
    /**
     * Whether chunks and sky geometry use vertex buffers. loadRenderers re-reads it and swaps
     * renderers when it changes.
     */
    private boolean useVbo;
    MenuFactory chunkRenderer;
    /**
     * Viewer position at the last translucent resort. A move of more than one block from here
     * queues a new resort.
     */
    private double translucentSortX;
    private double translucentSortY;
    private double translucentSortZ;
    /**
     * When true, the next normal setupTerrain redoes the visibility walk. Movement, pending
     * updates, a change in chunk map size, or finished dispatcher work set it.
     */
    public boolean renderDirty = true;
    /**
     * Whether outlines were drawn on the previous frame. It lets the outline buffer be cleared
     * once more after the last outlined entity disappears.
     */
    private boolean hadEntityOutlines;
    /**
     * Positions from onBlockBreak. tick() turns each into a 3x3x3 dirty region once the dispatcher
     * has capacity.
     */
    private final Set<BlockPos> blocksToUpdate = Sets.newHashSet();
    private CloudRenderer cloudRenderer;
    /**
     * The entity being drawn in the main entity loop, and null outside it.
     */
    public Entity currentEntity;
    /**
     * Chunks whose translucent geometry needs resorting. setupTerrain-driven sorting adds up to
     * 15, and updateChunks schedules at most one per call.
     */
    public Set translucentChunksToSort = new LinkedHashSet();
    /**
     * Nearby chunks whose rebuild updateChunks schedules ahead of the regular queue.
     */
    public Set chunksToRebuildLater = new LinkedHashSet();
    /**
     * Work queue for the breadth-first walk. It is reused each time and cleared before use.
     */
    private Deque chunkQueue = new ArrayDeque();
    private List chunksWithEntities = new ArrayList(1024);
    private List chunksWithTileEntities = new ArrayList(1024);
    /**
     * The normal pass and the shadow pass each keep their own three lists. Swapping the references
     * in setupTerrain means a shadow pass does not overwrite the visibility the normal pass
     * computed.
     */
    private List normalRenderInfos = new ArrayList(1024);
    private List normalChunksWithEntities = new ArrayList(1024);
    private List normalChunksWithTileEntities = new ArrayList(1024);
    private List shadowRenderInfos = new ArrayList(1024);
    private List shadowChunksWithEntities = new ArrayList(1024);
    private List shadowChunksWithTileEntities = new ArrayList(1024);
    /**
     * Render distance in blocks and its square. For example, 8 chunks gives 128 and 16384.
     * getVisibleChunk tests against these values.
     */
    private int renderDistanceBlocks = 0;
    private int renderDistanceSquared = 0;
    /**
     * Read-only set holding every entry of Direction.BY_ID.
     */
    private static final Set allFacings = Collections.unmodifiableSet(new HashSet(Arrays.asList(Direction.BY_ID)));
    private int blockEntityCountRendered;
    /**
     * Scratch environment passed to CustomColors.updateWaterFX when water particles are coloured.
     */
    private RenderEnv renderEnv = new RenderEnv(this.world, Blocks.placeholderBlock.getDefaultState(), new BlockPos(0, 0, 0));
    /**
     * True while renderEntities draws block entities and their break overlays.
     */
    public boolean renderingTileEntities = false;
    public boolean renderingOverlay = false;

    /**
     * Binds the forcefield texture, sets two texture parameters on it and unbinds it, then loads
     * the break sprites. It then picks the vertex-buffer or display-list renderers and builds the
     * star, sky and dark geometry. skyVertexFormat must be assigned before the three build calls,
     * because the vertex-buffer path creates its buffers with it.
     */
    public RenderGlobal(Minecraft minecraftIn) {
        this.cloudRenderer = new CloudRenderer(minecraftIn);
        this.minecraft = minecraftIn;
        this.renderManager = minecraftIn.getRenderManager();
        this.textureManager = minecraftIn.getTextureManager();
        this.textureManager.bindTexture(forcefieldTexture);
        GlStateCache.texParameteri(3553, 10242, 10497);
        GlStateCache.texParameteri(3553, 10243, 10497);
        GlStateCache.bindTexture(0);
        this.loadDestroyStages();
        this.useVbo = OpenGlHelper.useVbo();

        // The list renderer and chunk renderer are always swapped as a pair, so both use the same
        // storage scheme.
        if (this.useVbo) {
            this.chunkRenderList = new VboLayerRenderer();
            this.chunkRenderer = new VboChunkRenderer();
        } else {
            this.chunkRenderList = new ListRenderer();
            this.chunkRenderer = new DisplayListChunkRenderer();
        }

        // Three floats of position per vertex, or 12 bytes. This matches the stride of 12 passed
        // to vertexPointer when renderSky draws these buffers.
        this.skyVertexFormat = new VertexFormat();
        this.skyVertexFormat.addElement(new VertexElement(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
        this.buildStarsDisplayList();
        this.buildSkyDisplayList();
        this.buildDarkDisplayList();
    }

    @Override
    public void onResourceManagerReload(ResourceSource resourceManager) {
        // The atlas may hold new sprites after a reload, so the stage sprites are looked up again.
        this.loadDestroyStages();
    }

    /**
     * Fills destroyBlockIcons[0..9] by name from the block atlas, for example destroy_stage_3 into
     * slot 3.
     */
    private void loadDestroyStages() {
        TextureMap textureMap = this.minecraft.getTextureMapBlocks();

        for (int i = 0; i < this.destroyBlockIcons.length; ++i) {
            this.destroyBlockIcons[i] = textureMap.getAtlasSprite("minecraft:blocks/destroy_stage_" + i);
        }
    }

    /**
     * Builds the outline post pipeline from entity_outline.json and keeps its target named final.
     * If post shaders are unsupported, or loading throws an IO or JSON error, both fields end up
     * null. isEntityOutlineActive then returns false, and renderEntities draws outlines with its
     * fallback path that uses no separate buffer.
     */
    public void loadEntityOutlineShader() {
        if (OpenGlHelper.shadersSupported) {
            // The shader manager is created on first use only.
            if (ShaderManager.getInstance() == null) {
                ShaderManager.init();
            }

            ResourceLocation resourcelocation = new ResourceLocation("shaders/post/entity_outline.json");

            try {
                this.entityOutlineShader = new PostPipeline(this.minecraft.getTextureManager(), this.minecraft.getResourceManager(), this.minecraft.getFramebuffer(), resourcelocation);
                // The pipeline starts at the current display size; resize() keeps it in step
                // afterwards.
                this.entityOutlineShader.resize(this.minecraft.displayWidth, this.minecraft.displayHeight);
                this.entityOutlineFramebuffer = this.entityOutlineShader.getTarget("final");
            } catch (IOException ioexception) {
                logger.warn("Failed to load shader: {}", resourcelocation, ioexception);
                this.entityOutlineShader = null;
                this.entityOutlineFramebuffer = null;
            } catch (JsonSyntaxException jsonsyntaxexception) {
                logger.warn("Failed to load shader: {}", resourcelocation, jsonsyntaxexception);
                this.entityOutlineShader = null;
                this.entityOutlineFramebuffer = null;
            }
        } else {
            this.entityOutlineShader = null;
            this.entityOutlineFramebuffer = null;
        }
    }

    /**
     * Blends the outline buffer over the main frame. Colour uses source alpha, while the ZERO and
     * ONE alpha factors keep the frame's existing alpha. Nothing is drawn while outlines are
     * inactive.
     */
    public void renderEntityOutlineFinal() {
        if (this.isEntityOutlineActive()) {
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ZERO, DestFactor.ONE);
            this.entityOutlineFramebuffer.drawTexture(this.minecraft.displayWidth, this.minecraft.displayHeight, false);
            GlStateCache.disableBlend();
        }
    }

    /**
     * Outlines through the buffer are used only when fast render, shaders and antialiasing are all
     * off, the shader and its buffer loaded, and a player exists.
     */
    protected boolean isEntityOutlineActive() {
        if (!Config.isFastRender() && !Config.isShaders() && !Config.isAntialiasing()) {
            return this.entityOutlineFramebuffer != null && this.entityOutlineShader != null && this.minecraft.player != null;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the dark plane 16 units below the origin with reversed winding. Any previous buffer
     * or list is freed first, so repeating the call after a storage-mode change does not leave the
     * old object allocated.
     */
    private void buildDarkDisplayList() {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();

        if (this.darkVbo != null) {
            this.darkVbo.delete();
        }

        if (this.darkDisplayList >= 0) {
            BufferUtil.deleteDisplayLists(this.darkDisplayList);
            this.darkDisplayList = -1;
        }

        // Vertex-buffer path: fill the shared builder, finish it, reset it, and upload its bytes.
        // Display-list path: record the tessellator draw into a newly generated list.
        if (this.useVbo) {
            this.darkVbo = new BufferHolder(this.skyVertexFormat);
            this.addGroundPlaneQuads(bufferbuilder, -16.0F, true);
            bufferbuilder.finish();
            bufferbuilder.reset();
            this.darkVbo.upload(bufferbuilder.getByteBuffer());
        } else {
            this.darkDisplayList = BufferUtil.generateDisplayLists(1);
            GlStateCache.newList(this.darkDisplayList, 4864);
            this.addGroundPlaneQuads(bufferbuilder, -16.0F, true);
            tessellator.draw();
            GlStateCache.endList();
        }
    }

    /**
     * Builds the sky plane 16 units above the origin with normal winding, following the same
     * free-then-build steps as buildDarkDisplayList.
     */
    private void buildSkyDisplayList() {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();

        if (this.skyVbo != null) {
            this.skyVbo.delete();
        }

        if (this.skyDisplayList >= 0) {
            BufferUtil.deleteDisplayLists(this.skyDisplayList);
            this.skyDisplayList = -1;
        }

        if (this.useVbo) {
            this.skyVbo = new BufferHolder(this.skyVertexFormat);
            this.addGroundPlaneQuads(bufferbuilder, 16.0F, false);
            bufferbuilder.finish();
            bufferbuilder.reset();
            this.skyVbo.upload(bufferbuilder.getByteBuffer());
        } else {
            this.skyDisplayList = BufferUtil.generateDisplayLists(1);
            GlStateCache.newList(this.skyDisplayList, 4864);
            this.addGroundPlaneQuads(bufferbuilder, 16.0F, false);
            tessellator.draw();
            GlStateCache.endList();
        }
    }

    /**
     * Emits a 13 by 13 grid of 64-unit quads at the given height. The start corners run from -384
     * to 384, so the plane spans x and z from -384 to 448. For example, k=-384 gives a quad from x
     * -384 to -320. doubleQuad swaps the two x values of each quad, which reverses the vertex
     * order so the face points the other way.
     */
    private void addGroundPlaneQuads(BufferBuilder bufferBuilderIn, float heightIn, boolean doubleQuad) {
        int i = 64;
        int j = 6;
        bufferBuilderIn.begin(7, DefaultVertexFormats.positionOnlyFormat);

        for (int k = -384; k <= 384; k += 64) {
            for (int l = -384; l <= 384; l += 64) {
                float f = (float)k;
                float f1 = (float)(k + 64);

                if (doubleQuad) {
                    f1 = (float)k;
                    f = (float)(k + 64);
                }

                bufferBuilderIn.pos(f, heightIn, (float)l).endVertex();
                bufferBuilderIn.pos(f1, heightIn, (float)l).endVertex();
                bufferBuilderIn.pos(f1, heightIn, (float)(l + 64)).endVertex();
                bufferBuilderIn.pos(f, heightIn, (float)(l + 64)).endVertex();
            }
        }
    }

    /**
     * Rebuilds the star field, freeing the old buffer or list first. On the display-list path the
     * matrix push and pop around recording leave the caller's matrix unchanged.
     */
    private void buildStarsDisplayList() {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();

        if (this.starsVbo != null) {
            this.starsVbo.delete();
        }

        if (this.starsDisplayList >= 0) {
            BufferUtil.deleteDisplayLists(this.starsDisplayList);
            this.starsDisplayList = -1;
        }

        if (this.useVbo) {
            this.starsVbo = new BufferHolder(this.skyVertexFormat);
            this.addStarQuads(bufferbuilder);
            bufferbuilder.finish();
            bufferbuilder.reset();
            this.starsVbo.upload(bufferbuilder.getByteBuffer());
        } else {
            this.starsDisplayList = BufferUtil.generateDisplayLists(1);
            GlStateCache.pushMatrix();
            GlStateCache.newList(this.starsDisplayList, 4864);
            this.addStarQuads(bufferbuilder);
            tessellator.draw();
            GlStateCache.endList();
            GlStateCache.popMatrix();
        }
    }

    /**
     * Places up to 1500 small quads on a sphere of radius 100. Each random point in the cube from
     * -1 to 1 is kept only if it lies inside the unit sphere, then normalised and scaled out to
     * radius 100. The quad is then turned to face the centre and spun by a random angle.
     */
    private void addStarQuads(BufferBuilder bufferBuilderIn) {
        // A fixed seed gives the same star field on every rebuild, so switching storage modes does
        // not move the stars.
        Random random = new Random(10842L);
        bufferBuilderIn.begin(7, DefaultVertexFormats.positionOnlyFormat);

        for (int i = 0; i < 1500; ++i) {
            double d0 = (double)(random.nextFloat() * 2.0F - 1.0F);
            double d1 = (double)(random.nextFloat() * 2.0F - 1.0F);
            double d2 = (double)(random.nextFloat() * 2.0F - 1.0F);
            // Half-size of the star quad, between 0.15 and 0.25.
            double d3 = (double)(0.15F + random.nextFloat() * 0.1F);
            double d4 = d0 * d0 + d1 * d1 + d2 * d2;

            // Points outside the unit sphere are rejected so that the kept directions are evenly
            // spread. Points within 0.1 of the centre are rejected because normalising them would
            // be unstable. Rejected points produce no star, so fewer than 1500 stars result.
            if (d4 < 1.0D && d4 > 0.01D) {
                d4 = 1.0D / Math.sqrt(d4);
                d0 = d0 * d4;
                d1 = d1 * d4;
                d2 = d2 * d4;
                double d5 = d0 * 100.0D;
                double d6 = d1 * 100.0D;
                double d7 = d2 * 100.0D;
                // Yaw and pitch of the star direction, used to rotate the flat quad so it faces
                // the sphere centre.
                double d8 = Math.atan2(d0, d2);
                double d9 = Math.sin(d8);
                double d10 = Math.cos(d8);
                double d11 = Math.atan2(Math.sqrt(d0 * d0 + d2 * d2), d1);
                double d12 = Math.sin(d11);
                double d13 = Math.cos(d11);
                // Random spin about the viewing axis, so stars are not all aligned.
                double d14 = random.nextDouble() * Math.PI * 2.0D;
                double d15 = Math.sin(d14);
                double d16 = Math.cos(d14);

                for (int j = 0; j < 4; ++j) {
                    double d18 = 0.0D;
                    // Corner offsets in order: j=0 gives (-s,-s), j=1 gives (-s,s), j=2 gives
                    // (s,s), and j=3 gives (s,-s), where s is the half-size. They are then spun
                    // and rotated onto the sphere.
                    double d19 = (double)((j & 2) - 1) * d3;
                    double d20 = (double)((j + 1 & 2) - 1) * d3;
                    double d21 = 0.0D;
                    double d22 = d19 * d16 - d20 * d15;
                    double d23 = d20 * d16 + d19 * d15;
                    double d25 = d22 * d12 + 0.0D * d13;
                    double d26 = 0.0D * d12 - d22 * d13;
                    double d28 = d26 * d9 - d23 * d10;
                    double d29 = d23 * d9 + d26 * d10;
                    bufferBuilderIn.pos(d5 + d28, d6 + d25, d7 + d29).endVertex();
                }
            }
        }
    }

    /**
     * Detaches from the old world and resets the recentre sentinels. For a new world it attaches
     * and rebuilds every renderer. For null it clears the lists, drops the chunk grid and shuts
     * down the dispatcher.
     */
    public void setWorld(@Nullable MultiplayerWorld worldClientIn) {
        if (this.world != null) {
            this.world.removeEventListener(this);
        }

        this.lastViewX = Double.MIN_VALUE;
        this.lastViewY = Double.MIN_VALUE;
        this.lastViewZ = Double.MIN_VALUE;
        this.lastEntityChunkX = Integer.MIN_VALUE;
        this.lastEntityChunkY = Integer.MIN_VALUE;
        this.lastEntityChunkZ = Integer.MIN_VALUE;
        // The entity render manager is pointed at the new world before this class stores it.
        this.renderManager.setWorld(worldClientIn);
        this.world = worldClientIn;

        if (Config.isDynamicLights()) {
            DynamicLights.clear();
        }

        if (worldClientIn != null) {
            worldClientIn.addEventListener(this);
            // Rebuilds the grid and dispatcher for the new world and marks everything dirty.
            this.loadRenderers();
        } else {
            this.chunksToUpdate.clear();
            this.renderInfos.clear();

            // The old grid gets the same updateChunks call that loadRenderers makes before
            // replacing it, and is then dropped.
            if (this.viewFrustum != null) {
                this.viewFrustum.updateChunks();
                this.viewFrustum = null;
            }

            if (this.renderListDispatcher != null) {
                this.renderListDispatcher.shutdown();
            }

            this.renderListDispatcher = null;
        }
    }

    /**
     * Rebuilds all chunk renderers for the current world and settings. It creates the dispatcher
     * if needed, reapplies leaf quality and ambient-occlusion values, and clears the render info
     * pool and dynamic lights. It also swaps the storage mode if vertex-buffer support changed,
     * and creates a new grid centred on the view entity. Without a world it does nothing.
     */
    public void loadRenderers() {
        if (this.world != null) {
            if (this.renderListDispatcher == null) {
                // The dispatcher must exist before clearRenderCache below, which calls it.
                this.renderListDispatcher = new ChunkBatcher();
            }

            this.renderDirty = true;
            Blocks.leaves.setGraphicsLevel(Config.isTreesFancy());
            Blocks.leaves2.setGraphicsLevel(Config.isTreesFancy());
            BlockModelRenderer.updateAoLightValue();
            // Pooled render infos refer to chunks of the old grid, so the shared pool is emptied.
            renderInfoPool.clear();

            if (Config.isDynamicLights()) {
                DynamicLights.clear();
            }

            // Distance is cached in three forms. For example, 12 chunks gives 192 blocks and 36864
            // squared.
            this.renderDistanceChunks = this.minecraft.gameSettings.renderDistanceChunks;
            this.renderDistanceBlocks = this.renderDistanceChunks * 16;
            this.renderDistanceSquared = this.renderDistanceBlocks * this.renderDistanceBlocks;
            // flag holds the previous mode. Only a change swaps the renderer pair and rebuilds the
            // sky geometry in the new storage form.
            boolean flag = this.useVbo;
            this.useVbo = OpenGlHelper.useVbo();

            if (flag && !this.useVbo) {
                this.chunkRenderList = new ListRenderer();
                this.chunkRenderer = new DisplayListChunkRenderer();
            } else if (!flag && this.useVbo) {
                this.chunkRenderList = new VboLayerRenderer();
                this.chunkRenderer = new VboChunkRenderer();
            }

            if (flag != this.useVbo) {
                this.buildStarsDisplayList();
                this.buildSkyDisplayList();
                this.buildDarkDisplayList();
            }

            if (this.viewFrustum != null) {
                this.viewFrustum.updateChunks();
            }

            // Drops queued rebuilds and flushes the dispatcher, so no work refers to the grid
            // being replaced.
            this.clearRenderCache();
            synchronized (this.globalTileEntities) {
                this.globalTileEntities.clear();
            }

            // The new grid uses the setting read directly from gameSettings, matching
            // renderDistanceChunks stored above.
            this.viewFrustum = new RenderChunkArray(this.world, this.minecraft.gameSettings.renderDistanceChunks, this, this.chunkRenderer);

            if (this.world != null) {
                Entity entity = this.minecraft.getRenderViewEntity();

                if (entity != null) {
                    // Centres the grid on the view entity at once, so the first frame does not
                    // wait for setupTerrain to recentre it.
                    this.viewFrustum.setCenter(entity.posX, entity.posZ);
                }
            }

            // The next two pass-0 renderEntities calls draw nothing while the new grid starts up.
            this.skipFrames = 2;
        }
    }

    /**
     * Empties the pending set and flushes the dispatcher. It needs renderListDispatcher to be
     * non-null.
     */
    protected void clearRenderCache() {
        this.chunksToUpdate.clear();
        this.renderListDispatcher.flushAndRefill();
    }

    /**
     * Keeps the outline pipeline's buffers at the new display size when the pipeline exists.
     */
    public void resize(int width, int height) {
        if (OpenGlHelper.shadersSupported && this.entityOutlineShader != null) {
            this.entityOutlineShader.resize(width, height);
        }
    }

    /**
     * Draws one render pass of weather effects, entities in visible chunks, entity outlines, block
     * entities and block-entity break overlays. The pass number comes from the reflected
     * render-pass hook when present, otherwise 0. Statistics reset only on pass 0. While
     * skipFrames is positive, pass 0 only decrements it and later passes return at once.
     */
    public void renderEntities(Entity renderViewEntity, ChunkVisitor frustum, float partialTicks) {
        int pass = 0;

        if (Reflector.MinecraftForgeClient_getRenderPass.exists()) {
            pass = Reflector.callInt(Reflector.MinecraftForgeClient_getRenderPass);
        }

        if (this.skipFrames > 0) {
            if (pass > 0) {
                return;
            }

            --this.skipFrames;
        } else {
            // dx, dy and dz interpolate from prevPos and feed the range and frustum tests. rvex,
            // rvey and rvez below interpolate from lastTickPos and set the render offsets.
            double dx = renderViewEntity.prevPosX + (renderViewEntity.posX - renderViewEntity.prevPosX) * partialTicks;
            double dy = renderViewEntity.prevPosY + (renderViewEntity.posY - renderViewEntity.prevPosY) * partialTicks;
            double dz = renderViewEntity.prevPosZ + (renderViewEntity.posZ - renderViewEntity.prevPosZ) * partialTicks;
            this.world.theProfiler.push("prepare");
            // Both dispatchers receive the world, font, camera entity and partial ticks before
            // anything is drawn.
            BlockEntityRenderDispatcher.INSTANCE.prepare(this.world, this.minecraft.getTextureManager(), this.minecraft.fontRendererObj, this.minecraft.getRenderViewEntity(), this.minecraft.objectMouseOver, partialTicks);
            this.renderManager.cacheActiveRenderInfo(this.world, this.minecraft.fontRendererObj, this.minecraft.getRenderViewEntity(), this.minecraft.pointedEntity, this.minecraft.gameSettings, partialTicks);

            if (pass == 0) {
                this.entityCountTotal = 0;
                this.entityCountRendered = 0;
                this.blockEntityCountTotal = 0;
                this.blockEntityCountRendered = 0;
            }

            Entity entity = this.minecraft.getRenderViewEntity();
            double rvex = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double)partialTicks;
            double rvey = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double)partialTicks;
            double rvez = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double)partialTicks;
            // Block entity renderers read the camera position from these static fields.
            BlockEntityRenderDispatcher.staticPlayerX = rvex;
            BlockEntityRenderDispatcher.staticPlayerY = rvey;
            BlockEntityRenderDispatcher.staticPlayerZ = rvez;
            this.renderManager.setRenderPosition(rvex, rvey, rvez);
            this.minecraft.entityRenderer.enableLightmap();
            this.world.theProfiler.popAndPush("global");
            // The loaded entity list is used only for the total count; drawing walks
            // chunksWithEntities instead.
            List<Entity> list = this.world.getLoadedEntityList();

            if (pass == 0) {
                this.entityCountTotal = list.size();
            }

            if (Config.isFogOff() && this.minecraft.entityRenderer.fogStandard) {
                GlStateCache.disableFog();
            }

            // flag2 and flag3 record whether the reflected per-pass filters exist for entities and
            // block entities. When absent, every entity and block entity is drawn in every pass.
            boolean flag2 = Reflector.ForgeEntity_shouldRenderInPass.exists();
            boolean flag3 = Reflector.ForgeTileEntity_shouldRenderInPass.exists();

            for (int k = 0; k < this.world.weatherEffects.size(); ++k) {
                Entity entity2 = this.world.weatherEffects.get(k);

                if (!flag2 || Reflector.callBoolean(entity2, Reflector.ForgeEntity_shouldRenderInPass, pass)) {
                    // The rendered counter rises before the range test, so weather effects out of
                    // range still count.
                    ++this.entityCountRendered;

                    if (entity2.isInRangeToRender3d(dx, dy, dz)) {
                        this.renderManager.renderEntity(entity2, partialTicks, false);
                    }
                }
            }

            this.world.theProfiler.popAndPush("entities");
            boolean isShaders = Config.isShaders();

            if (isShaders) {
                Shaders.beginEntities();
            }

            // Dropped-item quality is applied through the fancyGraphics setting for the entity
            // draws, and the old value is restored after the outline passes.
            boolean oldFancyGraphics = this.minecraft.gameSettings.fancyGraphics;
            this.minecraft.gameSettings.fancyGraphics = Config.isDroppedItemsFancy();
            List<Entity> list1 = Lists.newArrayList();
            List<Entity> list2 = Lists.newArrayList();
            // A pooled mutable position serves the loaded-block test for every entity, and is
            // released after the loop.
            PooledMutableBlockPos blockpos$pooledmutableblockpos1 = PooledMutableBlockPos.retain();

            for (Object renderglobal$containerlocalrenderinformation1 : this.chunksWithEntities) {
                FacingState renderglobal$containerlocalrenderinformation = (FacingState)renderglobal$containerlocalrenderinformation1;
                Chunk chunk = renderglobal$containerlocalrenderinformation.block.getChunk(this.world);
                TypeIndexedSet<Entity>[] aclassinheritancemultimap = chunk.getEntityLists();
                // Picks the chunk's entity list for this section. The chunk origin Y divided by 16
                // gives the index, so an origin at y=64 selects list 4.
                TypeIndexedSet<Entity> classinheritancemultimap = aclassinheritancemultimap[renderglobal$containerlocalrenderinformation.block.getPosition().getY() / 16];

                if (!classinheritancemultimap.isEmpty()) {
                    for (Entity entity1 : classinheritancemultimap) {
                        if (!flag2 || Reflector.callBoolean(entity1, Reflector.ForgeEntity_shouldRenderInPass, pass)) {
                            // An entity is drawn if the frustum accepts it, or if it is riding the
                            // player even when outside the frustum.
                            boolean flag1 = this.renderManager.isEntityInFrustum(entity1, frustum, dx, dy, dz) || entity1.isRiding(this.minecraft.player);

                            if (flag1) {
                                // flag4 holds only when the view entity is a BaseLivingEntity
                                // whose canDespawn() returns true. It lets the view entity be
                                // drawn in first person.
                                boolean flag4 = this.minecraft.getRenderViewEntity() instanceof BaseLivingEntity ? ((BaseLivingEntity)this.minecraft.getRenderViewEntity()).canDespawn() : false;

                                // In first person the view entity is skipped unless flag4 holds.
                                // Entities between y 0 and 255 are drawn only when the block at
                                // their position is loaded; those outside that range skip the
                                // check.
                                if ((entity1 != this.minecraft.getRenderViewEntity() || this.minecraft.gameSettings.thirdPersonView != 0 || flag4) && (entity1.posY < 0.0D || entity1.posY >= 256.0D || this.world.isBlockLoaded(blockpos$pooledmutableblockpos1.setPosFromEntity(entity1)))) {
                                    ++this.entityCountRendered;
                                    this.currentEntity = entity1;

                                    if (isShaders) {
                                        Shaders.nextEntity(entity1);
                                    }

                                    this.renderManager.renderEntity(entity1, partialTicks, false);
                                    this.currentEntity = null;

                                    // Entities chosen by shouldRenderEntityOutline are collected
                                    // for an outline pass after all normal draws.
                                    if (this.shouldRenderEntityOutline(entity1, entity, frustum)) {
                                        list1.add(entity1);
                                    }

                                    // Entities for which shouldRender is true get a second, simple
                                    // draw after the main loop.
                                    if (this.renderManager.shouldRender(entity1)) {
                                        list2.add(entity1);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            blockpos$pooledmutableblockpos1.release();

            if (!list2.isEmpty()) {
                for (Entity entity3 : list2) {
                    if (!flag2 || Reflector.callBoolean(entity3, Reflector.ForgeEntity_shouldRenderInPass, pass)) {
                        if (isShaders) {
                            Shaders.nextEntity(entity3);
                        }

                        this.renderManager.renderEntitySimple(entity3, partialTicks);
                    }
                }
            }

            // The buffer outline path runs only on pass 0. It still runs on the first frame after
            // the last outlined entity is gone, so the buffer is cleared once and stale outlines
            // disappear.
            if (pass == 0 && this.isEntityOutlineActive() && (!list1.isEmpty() || this.hadEntityOutlines)) {
                this.world.theProfiler.popAndPush("entityOutlines");
                this.entityOutlineFramebuffer.clear();
                this.hadEntityOutlines = !list1.isEmpty();

                if (!list1.isEmpty()) {
                    // Outlines draw into their own buffer with a different depth function, no fog
                    // and no lighting. The second depth function below restores the usual state
                    // afterwards.
                    GlStateCache.depthFunc(519);
                    GlStateCache.disableFog();
                    this.entityOutlineFramebuffer.bindWrite(false);
                    LightingHelper.disableStandardItemLighting();
                    this.renderManager.setRenderOutlines(true);

                    for (int l = 0; l < list1.size(); ++l) {
                        Entity entity4 = list1.get(l);

                        if (!flag2 || Reflector.callBoolean(entity4, Reflector.ForgeEntity_shouldRenderInPass, pass)) {
                            if (isShaders) {
                                Shaders.nextEntity(entity4);
                            }

                            this.renderManager.renderEntity(entity4, partialTicks, false);
                        }
                    }

                    this.renderManager.setRenderOutlines(false);
                    LightingHelper.enableStandardItemLighting();
                    GlStateCache.depthMask(false);
                    // Runs the outline post pipeline over the buffer just drawn, with depth writes
                    // off during the run.
                    this.entityOutlineShader.update(partialTicks);
                    GlStateCache.enableLighting();
                    GlStateCache.depthMask(true);
                    GlStateCache.enableFog();
                    GlStateCache.enableBlend();
                    GlStateCache.enableColorMaterial();
                    GlStateCache.depthFunc(515);
                    GlStateCache.enableDepthTest();
                    GlStateCache.enableAlphaTest();
                }

                // Drawing goes back to the main framebuffer whether or not any outline was drawn.
                this.minecraft.getFramebuffer().bindWrite(false);
            }

            // Fallback when the buffer path is inactive: outlined entities are drawn straight into
            // the frame with depth testing and the lightmap off, so they show through walls.
            if (!this.isEntityOutlineActive() && (!list1.isEmpty() || this.hadEntityOutlines)) {
                this.world.theProfiler.popAndPush("entityOutlines");
                this.hadEntityOutlines = !list1.isEmpty();

                if (!list1.isEmpty()) {
                    GlStateCache.disableFog();
                    GlStateCache.disableDepthTest();
                    this.minecraft.entityRenderer.disableLightmap();
                    LightingHelper.disableStandardItemLighting();
                    this.renderManager.setRenderOutlines(true);

                    for (int i1 = 0; i1 < list1.size(); ++i1) {
                        Entity entity5 = list1.get(i1);

                        if (!flag2 || Reflector.callBoolean(entity5, Reflector.ForgeEntity_shouldRenderInPass, pass)) {
                            if (isShaders) {
                                Shaders.nextEntity(entity5);
                            }

                            this.renderManager.renderEntity(entity5, partialTicks, false);
                        }
                    }

                    this.renderManager.setRenderOutlines(false);
                    LightingHelper.enableStandardItemLighting();
                    this.minecraft.entityRenderer.enableLightmap();
                    GlStateCache.enableDepthTest();
                    GlStateCache.enableFog();
                }
            }

            this.minecraft.gameSettings.fancyGraphics = oldFancyGraphics;
            // The font renderer held by the block entity dispatcher. Sign text is switched on it
            // per sign below.
            FontRenderer fontrenderer = BlockEntityRenderDispatcher.INSTANCE.getTextureManager();

            if (isShaders) {
                Shaders.endEntities();
                Shaders.beginBlockEntities();
            }

            this.world.theProfiler.popAndPush("blockentities");
            LightingHelper.enableStandardItemLighting();

            // With the reflected fast-renderer hook, block entities are batched between beginBatch
            // and endBatch.
            if (Reflector.ForgeTileEntity_hasFastRenderer.exists()) {
                BlockEntityRenderDispatcher.INSTANCE.beginBatch();
            }

            for (Object renderglobal$containerlocalrenderinformation3 : this.chunksWithTileEntities) {
                FacingState renderglobal$containerlocalrenderinformation2 = (FacingState)renderglobal$containerlocalrenderinformation3;
                List<BlockEntity> list3 = renderglobal$containerlocalrenderinformation2.block.getCompiled().getListeners();

                if (!list3.isEmpty()) {
                    for (Object tileentity2 : list3) {
                        // With the reflected per-pass hook, block entities are also skipped when
                        // their reflected render box is non-null and lies outside the frustum.
                        if (flag3) {
                            if (!Reflector.callBoolean(tileentity2, Reflector.ForgeTileEntity_shouldRenderInPass, pass)) {
                                continue;
                            }

                            AxisAlignedBox axisalignedbb = (AxisAlignedBox)Reflector.call(tileentity2, Reflector.ForgeTileEntity_getRenderBoundingBox);

                            if (axisalignedbb != null && !frustum.accepts(axisalignedbb)) {
                                continue;
                            }
                        }

                        Class oclass = tileentity2.getClass();

                        // Outside zoom mode, sign text is turned off when the sign is more than 16
                        // blocks from the player (squared distance over 256). It is turned back on
                        // after every block entity.
                        if (oclass == SignTileEntity.class && !Config.zoomMode) {
                            AbstractPlayer entityplayer = this.minecraft.player;
                            double d3 = ((BlockEntity)tileentity2).getDistanceSq(entityplayer.posX, entityplayer.posY, entityplayer.posZ);

                            if (d3 > 256.0D) {
                                fontrenderer.enabled = false;
                            }
                        }

                        if (isShaders) {
                            Shaders.nextBlockEntity((BlockEntity)tileentity2);
                        }

                        BlockEntityRenderDispatcher.INSTANCE.render((BlockEntity)tileentity2, partialTicks, -1);
                        ++this.blockEntityCountRendered;
                        fontrenderer.enabled = true;
                    }
                }
            }

            // Global block entities are drawn after the chunk-local ones, under the same per-pass
            // filter but with no frustum test.
            synchronized (this.globalTileEntities) {
                for (Object tileentity : this.globalTileEntities) {
                    if (!flag3 || Reflector.callBoolean(tileentity, Reflector.ForgeTileEntity_shouldRenderInPass, pass)) {
                        if (isShaders) {
                            Shaders.nextBlockEntity((BlockEntity)tileentity);
                        }

                        BlockEntityRenderDispatcher.INSTANCE.render((BlockEntity)tileentity, partialTicks, -1);
                    }
                }
            }

            if (Reflector.ForgeTileEntity_hasFastRenderer.exists()) {
                BlockEntityRenderDispatcher.INSTANCE.endBatch(pass);
            }

            this.renderingTileEntities = true;
            // setupBlockDamage and finishBlockDamage bracket the overlay loop, which pairs a
            // matrix push with its pop.
            this.setupBlockDamage();

            for (EntityTrackerEntry destroyblockprogress : this.destroyingBlocks.values()) {
                BlockPos blockpos = destroyblockprogress.getLocation();

                // Only blocks that have a block entity get their break overlay here;
                // drawBlockDamage handles plain blocks.
                if (this.world.getBlockState(blockpos).getBlock().hasTileEntity()) {
                    BlockEntity tileentity1 = this.world.getTileEntity(blockpos);

                    if (tileentity1 instanceof ChestEntity) {
                        ChestEntity tileentitychest = (ChestEntity)tileentity1;

                        // A chest with a west or north neighbour is redirected to that neighbour's
                        // position and block entity, so the overlay is drawn through the
                        // neighbour.
                        if (tileentitychest.westNeighbor != null) {
                            blockpos = blockpos.offset(Direction.WEST);
                            tileentity1 = this.world.getTileEntity(blockpos);
                        } else if (tileentitychest.northNeighbor != null) {
                            blockpos = blockpos.offset(Direction.NORTH);
                            tileentity1 = this.world.getTileEntity(blockpos);
                        }
                    }

                    BlockState iblockstate = this.world.getBlockState(blockpos);

                    // The overlay is drawn by rendering the block entity again with the break
                    // stage as the extra argument, but only when the block at the final position
                    // reports isNormalCube.
                    if (tileentity1 != null && iblockstate.isNormalCube()) {
                        if (isShaders) {
                            Shaders.nextBlockEntity(tileentity1);
                        }

                        BlockEntityRenderDispatcher.INSTANCE.render(tileentity1, partialTicks, destroyblockprogress.getLevel());
                    }
                }
            }

            this.finishBlockDamage();
            this.renderingTileEntities = false;
            this.minecraft.entityRenderer.disableLightmap();
            this.minecraft.mcProfiler.pop();
        }
    }

    /**
     * Decides whether an entity gets an outline. The viewer in first person never does, unless it
     * is a BaseLivingEntity whose canDespawn() is true. Glowing entities always do. Other players
     * do only while the local player is spectating and holding the spectator-outline key, and then
     * only if in view, riding the player, or flagged to ignore the frustum.
     */
    private boolean shouldRenderEntityOutline(Entity entityIn, Entity viewer, ChunkVisitor camera) {
        boolean flag = viewer instanceof BaseLivingEntity && ((BaseLivingEntity)viewer).canDespawn();

        if (entityIn == viewer && this.minecraft.gameSettings.thirdPersonView == 0 && !flag) {
            return false;
        } else if (entityIn.isGlowing()) {
            return true;
        } else if (this.minecraft.player.isSpectator() && this.minecraft.gameSettings.keyBindSpectatorOutlines.isKeyDown() && entityIn instanceof AbstractPlayer) {
            return entityIn.ignoreFrustumCheck || camera.accepts(entityIn.getEntityBoundingBox()) || entityIn.isRiding(this.minecraft.player);
        } else {
            return false;
        }
    }

    /**
     * Debug line such as "C: 120/500 D: 8, L: 3, ..." giving drawn and total chunks, "(s) " when
     * renderChunksMany is on, the render distance, the queued block updates and the dispatcher
     * status.
     */
    public String getDebugInfoRenders() {
        int i = this.viewFrustum.renderChunks.length;
        int j = this.getRenderedChunkCount();
        return String.format("C: %d/%d %sD: %d, L: %d, %s", j, i, this.minecraft.renderChunksMany ? "(s) " : "", this.renderDistanceChunks, this.blocksToUpdate.size(), this.renderListDispatcher == null ? "null" : this.renderListDispatcher.getStatusString());
    }

    /**
     * Counts visible chunks whose compiled state is neither the shared RenderStateManager.INSTANCE
     * nor reported mutable.
     */
    protected int getRenderedChunkCount() {
        int count = 0;

        for (FacingState facingState : this.renderInfos) {
            RenderStateManager state = facingState.block.compiled;

            if (state != RenderStateManager.INSTANCE && !state.isMutable()) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Debug line with rendered and total entities, the block-entity total and Config's version
     * text.
     */
    public String getDebugInfoEntities() {
        return "E: " + this.entityCountRendered + "/" + this.entityCountTotal + ", B: " + this.blockEntityCountTotal + ", " + Config.getVersionDebug();
    }

    /**
     * Builds the visible chunk lists for this frame. It reloads on a distance change, recentres
     * the grid after movement, optionally swaps in a frozen frustum, and reruns the breadth-first
     * walk when renderDirty is set. In the normal pass it then sorts chunks needing rebuild into
     * immediate, near and far groups. renderEntities and renderBlockLayer read the lists this
     * produces, so it must run before them each frame.
     */
    public void setupTerrain(Entity viewEntity, double partialTicks, ChunkVisitor camera, int frameCount, boolean playerSpectator) {
        if (this.minecraft.gameSettings.renderDistanceChunks != this.renderDistanceChunks) {
            this.loadRenderers();
        }

        this.world.theProfiler.push("camera");
        double d0 = viewEntity.posX - this.lastViewX;
        double d1 = viewEntity.posY - this.lastViewY;
        double d2 = viewEntity.posZ - this.lastViewZ;

        // The grid recentres when the viewer changes chunk or moves more than 4 blocks, measured
        // as squared distance over 16. For example, a move of 3 along x and 3 along z gives 18 and
        // recentres.
        if (this.lastEntityChunkX != viewEntity.chunkCoordX || this.lastEntityChunkY != viewEntity.chunkCoordY || this.lastEntityChunkZ != viewEntity.chunkCoordZ || d0 * d0 + d1 * d1 + d2 * d2 > 16.0D) {
            this.lastViewX = viewEntity.posX;
            this.lastViewY = viewEntity.posY;
            this.lastViewZ = viewEntity.posZ;
            this.lastEntityChunkX = viewEntity.chunkCoordX;
            this.lastEntityChunkY = viewEntity.chunkCoordY;
            this.lastEntityChunkZ = viewEntity.chunkCoordZ;
            this.viewFrustum.setCenter(viewEntity.posX, viewEntity.posZ);
        }

        if (Config.isDynamicLights()) {
            DynamicLights.update(this);
        }

        this.world.theProfiler.popAndPush("renderlistcamera");
        // Interpolated camera position, used as the render list origin and as the reference point
        // for culling and nearness below.
        double d3 = viewEntity.lastTickPosX + (viewEntity.posX - viewEntity.lastTickPosX) * partialTicks;
        double d4 = viewEntity.lastTickPosY + (viewEntity.posY - viewEntity.lastTickPosY) * partialTicks;
        double d5 = viewEntity.lastTickPosZ + (viewEntity.posZ - viewEntity.lastTickPosZ) * partialTicks;
        this.chunkRenderList.setCameraPosition(d3, d4, d5);
        this.world.theProfiler.popAndPush("cull");

        // A frozen frustum replaces the caller's culler, moved to where it was captured, so
        // culling stays fixed while the camera moves.
        if (this.capturedFrustum != null) {
            FrustumCuller frustum = new FrustumCuller(this.capturedFrustum);
            frustum.moveTo(this.frustumOffset.posX, this.frustumOffset.posY, this.frustumOffset.posZ);
            camera = frustum;
        }

        this.minecraft.mcProfiler.popAndPush("culling");
        // Block at eye level. It selects the starting chunk of the walk and is the distance
        // reference for nearness.
        BlockPos blockpos = new BlockPos(d3, d4 + (double)viewEntity.getEyeHeight(), d5);

        ChunkRender renderchunk = this.viewFrustum.getChunk(blockpos);
        new BlockPos(MathHelper.floor(d3 / 16.0D) * 16, MathHelper.floor(d4 / 16.0D) * 16, MathHelper.floor(d5 / 16.0D) * 16);
        // Any queued update or any change in position, pitch or yaw forces a new walk. The values
        // are then stored for the next comparison.
        this.renderDirty = this.renderDirty || !this.chunksToUpdate.isEmpty() || viewEntity.posX != this.lastCameraX || viewEntity.posY != this.lastCameraY || viewEntity.posZ != this.lastCameraZ || (double)viewEntity.rotationPitch != this.lastCameraPitch || (double)viewEntity.rotationYaw != this.lastCameraYaw;
        this.lastCameraX = viewEntity.posX;
        this.lastCameraY = viewEntity.posY;
        this.lastCameraZ = viewEntity.posZ;
        this.lastCameraPitch = (double)viewEntity.rotationPitch;
        this.lastCameraYaw = (double)viewEntity.rotationYaw;
        // flag holds while a frustum is frozen, and blocks both the shadow and the normal walk.
        boolean flag = this.capturedFrustum != null;
        this.minecraft.mcProfiler.popAndPush("update");

        Lagometer.timerVisibility.start();

        // A change in the number of loaded client chunks also forces a new walk, because newly
        // loaded chunks can open new paths.
        int chunkMappingSize = getChunkMappingSize();

        if (chunkMappingSize != lastChunkMappingSize)
        {
            lastChunkMappingSize = chunkMappingSize;
            renderDirty = true;
        }

        // The shadow pass rebuilds its own lists from the shadow iterator when dirty and not
        // frozen. It leaves renderDirty set, so the next normal pass still walks.
        if (shadersmod.client.Shaders.isShadowPass) {
            this.renderInfos = this.shadowRenderInfos;
            this.chunksWithEntities = this.shadowChunksWithEntities;
            this.chunksWithTileEntities = this.shadowChunksWithTileEntities;

            if (!flag && this.renderDirty) {
                this.renderInfos.clear();
                this.chunksWithEntities.clear();
                this.chunksWithTileEntities.clear();
                RenderInfoLazy renderinfosha = new RenderInfoLazy();
                Iterator iterator = ShadowUtils.makeShadowChunkIterator(this.world, partialTicks, viewEntity, this.renderDistanceChunks, this.viewFrustum);

                while (iterator.hasNext()) {
                    ChunkRender renderchunk9 = (ChunkRender)iterator.next();

                    if (renderchunk9 != null) {
                        renderinfosha.setRenderChunk(renderchunk9);

                        // Same rule as the main walk: a chunk is drawable when its compiled data
                        // is not mutable or it needs an update.
                        if (!renderchunk9.compiled.isMutable() || renderchunk9.isNeedsUpdate()) {
                            this.renderInfos.add(renderinfosha.getRenderInfo());
                        }

                        BlockPos blockpos7 = renderchunk9.getPosition();

                        if (ChunkUtils.hasEntities(this.world.getChunkFromBlockCoords(blockpos7))) {
                            this.chunksWithEntities.add(renderinfosha.getRenderInfo());
                        }

                        if (renderchunk9.getCompiled().getListeners().size() > 0) {
                            this.chunksWithTileEntities.add(renderinfosha.getRenderInfo());
                        }
                    }
                }
            }
        } else {
            // The normal pass works on its own lists, which still hold the last walk's result when
            // no new walk is needed.
            this.renderInfos = this.normalRenderInfos;
            this.chunksWithEntities = this.normalChunksWithEntities;
            this.chunksWithTileEntities = this.normalChunksWithTileEntities;
        }

        // Main breadth-first visibility walk. It runs only in the normal pass, when dirty and with
        // no frozen frustum.
        if (!flag && this.renderDirty && !shadersmod.client.Shaders.isShadowPass) {
            this.renderDirty = false;
            // Entries from the last walk go back to the pool before the lists are cleared.
            for (FacingState renderInfo : this.renderInfos) {
                releaseRenderInfo(renderInfo);
            }
            this.renderInfos.clear();
            this.chunksWithEntities.clear();
            this.chunksWithTileEntities.clear();
            this.chunkQueue.clear();
            Deque deque = this.chunkQueue;
            // Entity draw distance scales with render distance, clamped to 1.0 to 2.5. For
            // example, 8 chunks gives 1.0, 16 gives 2.0, and 32 gives 4.0 clamped to 2.5.
            Entity.setRenderDistanceWeight(MathHelper.clamp(this.minecraft.gameSettings.renderDistanceChunks / 8.0D, 1.0D, 2.5D));
            // flag2 mirrors renderChunksMany. When false, the walk spreads in every direction
            // without occlusion checks.
            boolean flag2 = this.minecraft.renderChunksMany;

            // Viewer inside the grid: the walk starts from their chunk with no entry face.
            if (renderchunk != null) {
                boolean flag3 = false;
                FacingState renderglobal$containerlocalrenderinformation = new FacingState(renderchunk, (Direction) null, 0);
                Set set1 = allFacings;

                if (set1.size() == 1) {
                    Vector3f vector3f = this.getLookVector(viewEntity, partialTicks);
                    Direction enumfacing = Direction.getNearest(vector3f.x, vector3f.y, vector3f.z).getOpposite();
                    set1.remove(enumfacing);
                }

                // flag3 is true only when set1 is empty. The root is then listed directly without
                // a walk, except in spectator mode.
                if (set1.isEmpty()) {
                    flag3 = true;
                }

                if (flag3 && !playerSpectator) {
                    this.renderInfos.add(renderglobal$containerlocalrenderinformation);
                } else {
                    // A spectator whose eye is in an opaque block would have every path blocked,
                    // so occlusion checks are switched off for this walk.
                    if (playerSpectator && this.world.getBlockState(blockpos).isOpaqueCube()) {
                        flag2 = false;
                    }

                    // updateFrame also serves as the visited mark: a neighbour is queued only when
                    // its call at 1019 returns true.
                    renderchunk.updateFrame(frameCount);
                    deque.add(renderglobal$containerlocalrenderinformation);
                }
            } else {
                // Viewer outside the grid vertically: the walk is seeded with a whole horizontal
                // layer of chunks at y 248 when above 0, else y 8, keeping those the frustum
                // accepts.
                int i = blockpos.getY() > 0 ? 248 : 8;

                for (int j = -this.renderDistanceChunks; j <= this.renderDistanceChunks; ++j) {
                    for (int k = -this.renderDistanceChunks; k <= this.renderDistanceChunks; ++k) {
                        // Samples the centre of each column. For j=-2 and k=3 the position is x
                        // -24 and z 56.
                        ChunkRender renderchunk1 = this.viewFrustum.getChunk(new BlockPos((j << 4) + 8, i, (k << 4) + 8));

                        if (renderchunk1 != null && camera.accepts(renderchunk1.boundingBox)) {
                            renderchunk1.updateFrame(frameCount);
                            deque.add(new FacingState(renderchunk1, (Direction) null, 0));
                        }
                    }
                }
            }

            this.minecraft.mcProfiler.push("iteration");
            Direction[] adirection = Direction.BY_ID;
            int dirCount = adirection.length;

            while (!deque.isEmpty()) {
                FacingState renderglobal$containerlocalrenderinformation2 = (FacingState)deque.poll();
                ChunkRender renderchunk2 = renderglobal$containerlocalrenderinformation2.block;
                Direction enumfacing3 = renderglobal$containerlocalrenderinformation2.facing;
                boolean added = false;
                RenderStateManager ctr = renderchunk2.compiled;

                // A chunk goes into each of the three lists by its own rule. added records whether
                // any list kept the entry, so that unkept entries can be returned to the pool.
                if (!ctr.isMutable() || renderchunk2.isNeedsUpdate()) {
                    this.renderInfos.add(renderglobal$containerlocalrenderinformation2);
                    added = true;
                }

                if (ChunkUtils.hasEntities(renderchunk2.getChunk(this.world))) {
                    this.chunksWithEntities.add(renderglobal$containerlocalrenderinformation2);
                    added = true;
                }

                if (ctr.getListeners().size() > 0) {
                    this.chunksWithTileEntities.add(renderglobal$containerlocalrenderinformation2);
                    added = true;
                }

                for (int ix = 0; ix < dirCount; ++ix) {
                    Direction enumfacing1 = adirection[ix];

                    // With occlusion on, a direction is skipped when its opposite is already in
                    // the entry's path flags. A walk that has moved east is never sent back west.
                    if (!flag2 || !renderglobal$containerlocalrenderinformation2.hasSide(enumfacing1.getOpposite())) {
                        // With occlusion on, a move needs the compiled visibility data to connect
                        // the face the walk came in through to the face it leaves by. The root,
                        // having no entry face, may go any way.
                        if (!flag2 || enumfacing3 == null || ctr.areEquivalent(enumfacing3.getOpposite(), enumfacing1)) {
                            ChunkRender renderchunk3 = this.getVisibleChunk(blockpos, renderchunk2, enumfacing1);

                            // A neighbour is queued only if it exists within range, has not been
                            // visited this frame, and its box passes the culler.
                            if (renderchunk3 != null && renderchunk3.updateFrame(frameCount) && camera.accepts(renderchunk3.boundingBox)) {
                                // The new entry inherits the path flags and adds the bit for the
                                // direction just taken, 1 shifted by the direction's ordinal.
                                int k1 = renderglobal$containerlocalrenderinformation2.flags | 1 << enumfacing1.ordinal();
                                FacingState renderglobal$containerlocalrenderinformation1 = this.obtainRenderInfo(renderchunk3, enumfacing1, k1);
                                deque.add(renderglobal$containerlocalrenderinformation1);
                            }
                        }
                    }
                }

                // Entries kept by no list are returned to the pool. releaseRenderInfo ignores
                // entries that were not taken from it.
                if (!added) {
                    releaseRenderInfo(renderglobal$containerlocalrenderinformation2);
                }
            }

            this.minecraft.mcProfiler.pop();
        }

        this.minecraft.mcProfiler.popAndPush("captureFrustum");

        // A pending capture freezes the frustum after this frame's walk, once.
        if (this.captureFrustumPending) {
            this.captureFrustum(d3, d4, d5);
            this.captureFrustumPending = false;
        }

        Lagometer.timerVisibility.end();

        // The shadow pass stops here; only the normal pass schedules rebuilds.
        if (shadersmod.client.Shaders.isShadowPass) {
            shadersmod.client.Shaders.mcProfilerEndSection();
        } else {
            this.minecraft.mcProfiler.popAndPush("rebuildNear");
            // The old pending set is taken and replaced, so chunks found below can be re-sorted
            // into the new set.
            Set<ChunkRender> set = this.chunksToUpdate;
            this.chunksToUpdate = Sets.newLinkedHashSet();
            Lagometer.timerChunkUpdate.start();

            for (FacingState renderglobal$containerlocalrenderinformation3 : this.renderInfos) {
                ChunkRender renderchunk4 = renderglobal$containerlocalrenderinformation3.block;

                if (renderchunk4.isNeedsUpdate() || set.contains(renderchunk4)) {
                    this.renderDirty = true;
                    BlockPos blockpos1 = renderchunk4.getPosition();
                    // Nearness is squared distance from the eye block to the chunk centre below
                    // 768, about 27.7 blocks. For example, a chunk centre 20 blocks along x and 16
                    // along z gives 656, which counts as near.
                    boolean flag4 = blockpos.distanceSq(blockpos1.getX() + 8, blockpos1.getY() + 8, blockpos1.getZ() + 8) < 768.0D;

                    // Far chunks wait in the regular queue. Near chunks without a pending block
                    // entity go to chunksToRebuildLater, and the rest are built at once on this
                    // thread.
                    if (!flag4) {
                        this.chunksToUpdate.add(renderchunk4);
                    } else if (!renderchunk4.hasTileEntityPending()) {
                        this.chunksToRebuildLater.add(renderchunk4);
                    } else {
                        this.minecraft.mcProfiler.push("build near");
                        this.renderListDispatcher.addTaskNow(renderchunk4);
                        renderchunk4.resetFlags();
                        this.minecraft.mcProfiler.pop();
                    }
                }
            }

            Lagometer.timerChunkUpdate.end();
            // Pending chunks not visible this frame are added back, so they stay queued.
            this.chunksToUpdate.addAll(set);
            this.minecraft.mcProfiler.pop();
        }
    }

    /**
     * Builds a visibility graph for the 16-block section holding pos, marks each opaque block, and
     * returns the faces reachable from pos through open space. For example, pos (37, 70, -5) gives
     * a section origin of (32, 64, -16).
     */
    private Set<Direction> collectRenderBlocks(BlockPos pos) {
        VisibilityGraph chunkcamerainfo = new VisibilityGraph();
        BlockPos chunkOrigin = new BlockPos(pos.getX() >> 4 << 4, pos.getY() >> 4 << 4, pos.getZ() >> 4 << 4);
        Chunk chunk = world.getChunkFromBlockCoords(chunkOrigin);

        for (MutableBlockPos blockPos : BlockPos.getAllInBoxMutable(chunkOrigin, chunkOrigin.addInt(15, 15, 15))) {
            if (chunk.getBlockState(blockPos).isOpaqueCube()) {
                chunkcamerainfo.markOccluded(blockPos);
            }
        }

        return chunkcamerainfo.getConnectedFaces(pos);
    }

    @Nullable
    private ChunkRender getVisibleChunk(BlockPos viewPos, ChunkRender chunk, Direction direction) {
        BlockPos blockpos = chunk.getLayerPosition(direction);

        if (blockpos.getY() >= 0 && blockpos.getY() < 256) {
            int i = viewPos.getX() - blockpos.getX();
            int j = viewPos.getZ() - blockpos.getZ();

            if (Config.isFogOff()) {
                if (Math.abs(i) > this.renderDistanceBlocks || Math.abs(j) > this.renderDistanceBlocks) {
                    return null;
                }
            } else {
                int k = i * i + j * j;

                if (k > this.renderDistanceSquared) {
                    return null;
                }
            }

            return chunk.getNeighbour(this.viewFrustum, direction);
        } else {
            return null;
        }
    }

    /**
     * Freezes the current frustum. It multiplies projection by modelview, inverts the result, and
     * maps the eight corners of the clip cube through it, dividing by w, to get world-space
     * corners relative to the capture point stored in frustumOffset.
     */
    private void captureFrustum(double x, double y, double z)
    {
        this.capturedFrustum = new ClippingFrustum();
        ((ClippingFrustum)this.capturedFrustum).init();
        Matrix4f mIn = new Matrix4f(this.capturedFrustum.modelviewMatrix);
        mIn.transpose();
        Matrix4f pIn = new Matrix4f(this.capturedFrustum.projectionMatrix);
        pIn.transpose();
        Matrix4f clippingMatrix = new Matrix4f();
        Matrix4f.mul(pIn, mIn, clippingMatrix);
        clippingMatrix.invert();
        this.frustumOffset.posX = x;
        this.frustumOffset.posY = y;
        this.frustumOffset.posZ = z;
        this.frustumCorners[0] = new Vector4f(-1.0F, -1.0F, -1.0F, 1.0F);
        this.frustumCorners[1] = new Vector4f(1.0F, -1.0F, -1.0F, 1.0F);
        this.frustumCorners[2] = new Vector4f(1.0F, 1.0F, -1.0F, 1.0F);
        this.frustumCorners[3] = new Vector4f(-1.0F, 1.0F, -1.0F, 1.0F);
        this.frustumCorners[4] = new Vector4f(-1.0F, -1.0F, 1.0F, 1.0F);
        this.frustumCorners[5] = new Vector4f(1.0F, -1.0F, 1.0F, 1.0F);
        this.frustumCorners[6] = new Vector4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.frustumCorners[7] = new Vector4f(-1.0F, 1.0F, 1.0F, 1.0F);

        for (int i = 0; i < 8; ++i)
        {
            // The divide by w undoes the perspective scaling; w is then set to 1 so the corners
            // are plain points.
            Matrix4f.transform(clippingMatrix, this.frustumCorners[i], this.frustumCorners[i]);
            this.frustumCorners[i].x /= this.frustumCorners[i].w;
            this.frustumCorners[i].y /= this.frustumCorners[i].w;
            this.frustumCorners[i].z /= this.frustumCorners[i].w;
            this.frustumCorners[i].w = 1.0F;
        }
    }

    /**
     * Unit look direction from the interpolated pitch and yaw, with degrees converted to radians.
     * A third-person view setting of 2 adds 180 to the pitch, flipping the vector.
     */
    protected Vector3f getLookVector(Entity entityIn, double partialTicks)
    {
        float f = (float)(entityIn.prevRotationPitch + (entityIn.rotationPitch - entityIn.prevRotationPitch) * partialTicks);
        float f1 = (float)(entityIn.prevRotationYaw + (entityIn.rotationYaw - entityIn.prevRotationYaw) * partialTicks);

        if (Minecraft.getMinecraft().gameSettings.thirdPersonView == 2)
        {
            f += 180.0F;
        }

        float f2 = MathHelper.cos(-f1 * 0.017453292F - (float)Math.PI);
        float f3 = MathHelper.sin(-f1 * 0.017453292F - (float)Math.PI);
        float f4 = -MathHelper.cos(-f * 0.017453292F);
        float f5 = MathHelper.sin(-f * 0.017453292F);
        return new Vector3f(f3 * f4, f5, f2 * f4);
    }

    /**
     * Queues every visible chunk with geometry in the layer into the render list, draws them, and
     * returns how many were queued. For the translucent layer it first chooses chunks for
     * resorting whenever the viewer has moved more than one block since the last choice.
     */
    public int renderBlockLayer(BlockRenderLayer blockLayerIn, double partialTicks, int pass, Entity entityIn) {
        LightingHelper.disableStandardItemLighting();

        if (blockLayerIn == BlockRenderLayer.TRANSLUCENT) {
            this.minecraft.mcProfiler.push("translucent_sort");
            double d0 = entityIn.posX - this.translucentSortX;
            double d1 = entityIn.posY - this.translucentSortY;
            double d2 = entityIn.posZ - this.translucentSortZ;

            if (d0 * d0 + d1 * d1 + d2 * d2 > 1.0D) {
                this.translucentSortX = entityIn.posX;
                this.translucentSortY = entityIn.posY;
                this.translucentSortZ = entityIn.posZ;
                int k = 0;
                this.translucentChunksToSort.clear();

                for (FacingState renderglobal$containerlocalrenderinformation : this.renderInfos) {
                    // The counter advances only on flagged chunks, so the first 15 chunks flagged
                    // for the layer, in walk order, are queued for sorting.
                    if (renderglobal$containerlocalrenderinformation.block.compiled.isFlagged(blockLayerIn) && k++ < 15) {
                        this.translucentChunksToSort.add(renderglobal$containerlocalrenderinformation.block);
                    }
                }
            }

            this.minecraft.mcProfiler.pop();
        }

        this.minecraft.mcProfiler.push("filterempty");
        int l = 0;
        boolean isTranslucent = blockLayerIn == BlockRenderLayer.TRANSLUCENT;
        // Translucent chunks are queued in reverse walk order, so farther chunks tend to be drawn
        // before nearer ones for blending. Other layers go in walk order.
        int start = isTranslucent ? this.renderInfos.size() - 1 : 0;
        int end = isTranslucent ? -1 : this.renderInfos.size();
        int step = isTranslucent ? -1 : 1;

        for (int i1 = start; i1 != end; i1 += step) {
            ChunkRender renderchunk = this.renderInfos.get(i1).block;

            // A chunk is queued when its compiled data returns false from isEnabled for this
            // layer, and the count l rises with each.
            if (!renderchunk.getCompiled().isEnabled(blockLayerIn)) {
                ++l;
                this.chunkRenderList.addChunk(renderchunk, blockLayerIn);
            }
        }

        // With nothing queued, the draw and its state setup are skipped.
        if (l == 0) {
            this.minecraft.mcProfiler.pop();
            return l;
        } else {
            if (Config.isFogOff() && this.minecraft.entityRenderer.fogStandard) {
                GlStateCache.disableFog();
            }

            this.minecraft.mcProfiler.popAndPush("render_" + blockLayerIn);
            this.setupLayerRender(blockLayerIn);
            this.minecraft.mcProfiler.pop();
            return l;
        }
    }

    /**
     * Draws the queued chunks of a layer with the lightmap on. With vertex buffers it enables the
     * client arrays for position, both texture units and colour, then disables them by walking the
     * block vertex format's elements, so each array enabled above is switched off.
     */
    private void setupLayerRender(BlockRenderLayer blockLayerIn) {
        this.minecraft.entityRenderer.enableLightmap();

        if (OpenGlHelper.useVbo()) {
            GlStateCache.enableClientState(32884);
            OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit);
            GlStateCache.enableClientState(32888);
            OpenGlHelper.setClientActiveTexture(OpenGlHelper.lightmapTexUnit);
            GlStateCache.enableClientState(32888);
            OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit);
            GlStateCache.enableClientState(32886);
        }

        if (Config.isShaders()) {
            ShadersRender.preRenderChunkLayer(blockLayerIn);
        }

        this.chunkRenderList.renderLayer(blockLayerIn);

        if (Config.isShaders()) {
            ShadersRender.postRenderChunkLayer(blockLayerIn);
        }

        if (OpenGlHelper.useVbo()) {
            for (VertexElement vertexformatelement : DefaultVertexFormats.blockVertexFormat.getElements()) {
                ElementUsage vertexformatelement$enumusage = vertexformatelement.getUsage();
                int i = vertexformatelement.getIndex();

                switch (vertexformatelement$enumusage) {
                    // COLOR also resets the current colour; it then falls into the empty default.
                    case POSITION:
                        GlStateCache.disableClientState(32884);
                        break;

                    case UV:
                        OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit + i);
                        GlStateCache.disableClientState(32888);
                        OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit);
                        break;

                    case COLOR:
                        GlStateCache.disableClientState(32886);
                        GlStateCache.resetColor();
                    default:
                }
            }
        }

        this.minecraft.entityRenderer.disableLightmap();
    }

    /**
     * Removes break entries not updated within 400 ticks. For example, an entry stamped at tick
     * 100 is removed by the first check after tick 500.
     */
    private void removeOldDestroyProgress(Iterator<EntityTrackerEntry> iterator) {
        while (iterator.hasNext()) {
            EntityTrackerEntry destroyblockprogress = iterator.next();
            int i = destroyblockprogress.getValue();

            if (this.ticks - i > 400) {
                iterator.remove();
            }
        }
    }

    /**
     * Per-tick work. It offers a shader pack reload when both checked keys are held, advances
     * ticks, purges stale break progress every 20 ticks, and turns queued block breaks into dirty
     * regions.
     */
    public void tick() {
        if (Config.isShaders()) {
            // With shaders on, holding both keys reloads the shader pack and sets the reflected
            // F3-action flag.
            if (Keyboard.isKeyDown(61) && Keyboard.isKeyDown(19)) {
                Shaders.uninit();
                Shaders.loadShaderPack();
                Reflector.Minecraft_actionKeyF3.setValue(this.minecraft, Boolean.TRUE);
            }
        }

        ++this.ticks;

        if (this.ticks % 20 == 0) {
            this.removeOldDestroyProgress(this.destroyingBlocks.values().iterator());
        }

        // Break positions are expanded only when the dispatcher's batch pool is not empty and no
        // chunk waits in chunksToUpdate, so the expansion does not add to a backlog. All queued
        // positions are then processed together.
        if (!this.blocksToUpdate.isEmpty() && !this.renderListDispatcher.isBatchPoolEmpty() && this.chunksToUpdate.isEmpty()) {
            Iterator<BlockPos> iterator = this.blocksToUpdate.iterator();

            while (iterator.hasNext()) {
                BlockPos blockpos = iterator.next();
                iterator.remove();
                int i = blockpos.getX();
                int j = blockpos.getY();
                int k = blockpos.getZ();
                // Each break dirties the 3x3x3 block region around it, without an immediate
                // update.
                this.markBlocksForUpdate(i - 1, j - 1, k - 1, i + 1, j + 1, k + 1, false);
            }
        }
    }

    /**
     * Draws the end sky as six 200-unit faces of a cube around the camera, each made by rotating
     * one floor quad. The texture repeats 16 times across a face. The colour is a fixed 40 per
     * channel, unless custom colours change it.
     */
    private void renderEndSky() {
        if (Config.isSkyEnabled()) {
            GlStateCache.disableFog();
            GlStateCache.disableAlphaTest();
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
            LightingHelper.disableStandardItemLighting();
            GlStateCache.depthMask(false);
            this.textureManager.bindTexture(endSkyTexture);
            SharedBuffers tessellator = SharedBuffers.getInstance();
            BufferBuilder bufferbuilder = tessellator.getBuffer();

            for (int i = 0; i < 6; ++i) {
                GlStateCache.pushMatrix();

                if (i == 1) {
                    GlStateCache.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                }

                if (i == 2) {
                    GlStateCache.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
                }

                if (i == 3) {
                    GlStateCache.rotate(180.0F, 1.0F, 0.0F, 0.0F);
                }

                if (i == 4) {
                    GlStateCache.rotate(90.0F, 0.0F, 0.0F, 1.0F);
                }

                if (i == 5) {
                    GlStateCache.rotate(-90.0F, 0.0F, 0.0F, 1.0F);
                }

                bufferbuilder.begin(7, DefaultVertexFormats.positionUvColorFormat);
                int j = 40;
                int k = 40;
                int l = 40;

                if (Config.isCustomColors()) {
                    // Custom colours take the base colour scaled to 0 to 1 and return a new one,
                    // which is scaled back to 0 to 255.
                    Vec3 vec3 = new Vec3(j / 255.0D, k / 255.0D, l / 255.0D);
                    vec3 = CustomColors.getWorldSkyColor(vec3, this.world, this.minecraft.getRenderViewEntity(), 0.0F);
                    j = (int)(vec3.xCoord * 255.0D);
                    k = (int)(vec3.yCoord * 255.0D);
                    l = (int)(vec3.zCoord * 255.0D);
                }
                bufferbuilder.pos(-100.0D, -100.0D, -100.0D).putUV(0.0D, 0.0D).colorRgba(j, k, l, 255).endVertex();
                bufferbuilder.pos(-100.0D, -100.0D, 100.0D).putUV(0.0D, 16.0D).colorRgba(j, k, l, 255).endVertex();
                bufferbuilder.pos(100.0D, -100.0D, 100.0D).putUV(16.0D, 16.0D).colorRgba(j, k, l, 255).endVertex();
                bufferbuilder.pos(100.0D, -100.0D, -100.0D).putUV(16.0D, 0.0D).colorRgba(j, k, l, 255).endVertex();
                tessellator.draw();
                GlStateCache.popMatrix();
            }

            GlStateCache.depthMask(true);
            GlStateCache.enableTexture2D();
            GlStateCache.enableAlphaTest();
            GlStateCache.disableBlend();
        }
    }

    /**
     * Draws the sky for the current dimension. A reflected custom sky renderer takes over entirely
     * when present. The end uses renderEndSky, and surface worlds get the full sky: sky plane,
     * sunrise fan, sun, moon, stars, the dark plane and box below the horizon, and a second dark
     * plane. Other dimensions draw nothing here.
     */
    public void renderSky(float partialTicks, int pass) {
        if (Reflector.ForgeWorldProvider_getSkyRenderer.exists()) {
            DimensionSkyInfo worldprovider = this.minecraft.world.provider;
            Object object = Reflector.call(worldprovider, Reflector.ForgeWorldProvider_getSkyRenderer);

            if (object != null) {
                Reflector.callVoid(object, Reflector.IRenderHandler_render, partialTicks, this.world, this.minecraft);
                return;
            }
        }

        if (this.minecraft.world.provider.getWeatherRenderer() == DimensionKind.THE_END) {
            this.renderEndSky();
        } else if (this.minecraft.world.provider.isSurfaceWorld()) {
            GlStateCache.disableTexture2D();
            boolean isShaders = Config.isShaders();

            if (isShaders) {
                Shaders.disableTexture2D();
            }

            Vec3 vec3 = this.world.getSkyColor(this.minecraft.getRenderViewEntity(), partialTicks);
            vec3 = CustomColors.getSkyColor(vec3, this.minecraft.world, this.minecraft.getRenderViewEntity().posX, this.minecraft.getRenderViewEntity().posY + 1.0D, this.minecraft.getRenderViewEntity().posZ);

            if (isShaders) {
                Shaders.setSkyColor(vec3);
            }

            float f = (float)vec3.xCoord;
            float f1 = (float)vec3.yCoord;
            float f2 = (float)vec3.zCoord;

            // For pass values other than 2, the colour is remixed: red becomes a weighted grey,
            // green mixes red and green, and blue mixes red and blue. For example, pure red
            // (1,0,0) becomes (0.3,0.3,0.3).
            if (pass != 2) {
                float f3 = (f * 30.0F + f1 * 59.0F + f2 * 11.0F) / 100.0F;
                float f4 = (f * 30.0F + f1 * 70.0F) / 100.0F;
                float f5 = (f * 30.0F + f2 * 70.0F) / 100.0F;
                f = f3;
                f1 = f4;
                f2 = f5;
            }

            GlStateCache.color3f(f, f1, f2);
            SharedBuffers tessellator = SharedBuffers.getInstance();
            BufferBuilder bufferbuilder = tessellator.getBuffer();
            GlStateCache.depthMask(false);
            GlStateCache.enableFog();

            if (isShaders) {
                Shaders.enableFog();
            }

            GlStateCache.color3f(f, f1, f2);

            if (isShaders) {
                Shaders.preSkyList();
            }

            // The sky plane is drawn from whichever storage the current mode built.
            if (Config.isSkyEnabled()) {
                if (this.useVbo) {
                    this.skyVbo.bind();
                    GlStateCache.enableClientState(32884);
                    GlStateCache.vertexPointer(3, 5126, 12, 0);
                    this.skyVbo.draw(7);
                    this.skyVbo.unbind();
                    GlStateCache.disableClientState(32884);
                } else {
                    GlStateCache.callList(this.skyDisplayList);
                }
            }

            GlStateCache.disableFog();

            if (isShaders) {
                Shaders.disableFog();
            }

            GlStateCache.disableAlphaTest();
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
            LightingHelper.disableStandardItemLighting();
            // The sunrise colour is null when there is no sunrise glow at this angle, and then the
            // fan is skipped.
            float[] afloat = this.world.provider.getSunriseColor(this.world.getCelestialAngle(partialTicks), partialTicks);

            if (afloat != null && Config.isSunMoonEnabled()) {
                GlStateCache.disableTexture2D();

                if (isShaders) {
                    Shaders.disableTexture2D();
                }

                GlStateCache.shadeModel(7425);
                GlStateCache.pushMatrix();
                GlStateCache.rotate(90.0F, 1.0F, 0.0F, 0.0F);
                // The fan flips 180 degrees when the sine of the celestial angle is negative, so
                // the glow sits on the side of the sky where the sun is.
                GlStateCache.rotate(MathHelper.sin(this.world.getCelestialAngleRadians(partialTicks)) < 0.0F ? 180.0F : 0.0F, 0.0F, 0.0F, 1.0F);
                GlStateCache.rotate(90.0F, 0.0F, 0.0F, 1.0F);
                float f6 = afloat[0];
                float f7 = afloat[1];
                float f8 = afloat[2];

                if (pass != 2) {
                    float f9 = (f6 * 30.0F + f7 * 59.0F + f8 * 11.0F) / 100.0F;
                    float f10 = (f6 * 30.0F + f7 * 70.0F) / 100.0F;
                    float f11 = (f6 * 30.0F + f8 * 70.0F) / 100.0F;
                    f6 = f9;
                    f7 = f10;
                    f8 = f11;
                }

                // A fan with one centre vertex at full sunrise alpha and 17 rim vertices at alpha
                // 0, covering 16 segments. The 17th vertex repeats the first to close the ring.
                bufferbuilder.begin(6, DefaultVertexFormats.positionColorFormat);
                bufferbuilder.pos(0.0D, 100.0D, 0.0D).color(f6, f7, f8, afloat[3]).endVertex();
                int j = 16;

                for (int l = 0; l <= 16; ++l) {
                    float f12 = (float)l * ((float)Math.PI * 2F) / 16.0F;
                    float f13 = MathHelper.sin(f12);
                    float f14 = MathHelper.cos(f12);
                    bufferbuilder.pos((double)(f13 * 120.0F), (double)(f14 * 120.0F), (double)(-f14 * 40.0F * afloat[3])).color(afloat[0], afloat[1], afloat[2], 0.0F).endVertex();
                }

                tessellator.draw();
                GlStateCache.popMatrix();
                GlStateCache.shadeModel(7424);
            }

            GlStateCache.enableTexture2D();

            if (isShaders) {
                Shaders.enableTexture2D();
            }

            // Sun, moon and stars use additive colour blending.
            GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE, SourceFactor.ONE, DestFactor.ZERO);
            GlStateCache.pushMatrix();
            // f15 fades the sun, moon and stars with rain; full rain gives 0.
            float f15 = 1.0F - this.world.getRainStrength(partialTicks);
            GlStateCache.color4f(1.0F, 1.0F, 1.0F, f15);
            GlStateCache.rotate(-90.0F, 0.0F, 1.0F, 0.0F);
            CustomSky.renderSky(this.world, this.textureManager, partialTicks);

            if (isShaders) {
                Shaders.preCelestialRotate();
            }

            // Rotating by the celestial angle moves the sun and moon across the sky together.
            GlStateCache.rotate(this.world.getCelestialAngle(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);

            if (isShaders) {
                Shaders.postCelestialRotate();
            }

            // The sun is a 60-unit square at height 100. The moon below is 40 units wide at -100,
            // so it sits opposite the sun.
            float f16 = 30.0F;

            if (Config.isSunTexture()) {
                this.textureManager.bindTexture(sunTexture);
                bufferbuilder.begin(7, DefaultVertexFormats.positionUvFormat);
                bufferbuilder.pos((double)(-f16), 100.0D, (double)(-f16)).putUV(0.0D, 0.0D).endVertex();
                bufferbuilder.pos((double)f16, 100.0D, (double)(-f16)).putUV(1.0D, 0.0D).endVertex();
                bufferbuilder.pos((double)f16, 100.0D, (double)f16).putUV(1.0D, 1.0D).endVertex();
                bufferbuilder.pos((double)(-f16), 100.0D, (double)f16).putUV(0.0D, 1.0D).endVertex();
                tessellator.draw();
            }

            f16 = 20.0F;

            if (Config.isMoonTexture()) {
                this.textureManager.bindTexture(moonPhasesTexture);
                // The moon texture is a 4 by 2 grid of phases. Phase 5 gives column 1 and row 1,
                // so u runs from 0.25 to 0.5 and v from 0.5 to 1.0; u is mirrored across the quad.
                int k = this.world.getMoonPhase();
                int i1 = k % 4;
                int k1 = k / 4 % 2;
                float f17 = (float)(i1 + 0) / 4.0F;
                float f18 = (float)(k1 + 0) / 2.0F;
                float f19 = (float)(i1 + 1) / 4.0F;
                float f20 = (float)(k1 + 1) / 2.0F;
                bufferbuilder.begin(7, DefaultVertexFormats.positionUvFormat);
                bufferbuilder.pos((double)(-f16), -100.0D, (double)f16).putUV((double)f19, (double)f20).endVertex();
                bufferbuilder.pos((double)f16, -100.0D, (double)f16).putUV((double)f17, (double)f20).endVertex();
                bufferbuilder.pos((double)f16, -100.0D, (double)(-f16)).putUV((double)f17, (double)f18).endVertex();
                bufferbuilder.pos((double)(-f16), -100.0D, (double)(-f16)).putUV((double)f19, (double)f18).endVertex();
                tessellator.draw();
            }

            GlStateCache.disableTexture2D();

            if (isShaders) {
                Shaders.disableTexture2D();
            }

            float f21 = this.world.getStarBrightness(partialTicks) * f15;

            // Stars appear only when their brightness, already reduced by the rain fade, is
            // positive, they are enabled, and no custom sky layers are present.
            if (f21 > 0.0F && Config.isStarsEnabled() && !CustomSky.hasSkyLayers(this.world)) {
                GlStateCache.color4f(f21, f21, f21, f21);

                if (this.useVbo) {
                    this.starsVbo.bind();
                    GlStateCache.enableClientState(32884);
                    GlStateCache.vertexPointer(3, 5126, 12, 0);
                    this.starsVbo.draw(7);
                    this.starsVbo.unbind();
                    GlStateCache.disableClientState(32884);
                } else {
                    GlStateCache.callList(this.starsDisplayList);
                }
            }

            GlStateCache.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateCache.disableBlend();
            GlStateCache.enableAlphaTest();
            GlStateCache.enableFog();

            if (isShaders) {
                Shaders.enableFog();
            }

            GlStateCache.popMatrix();
            GlStateCache.disableTexture2D();

            if (isShaders) {
                Shaders.disableTexture2D();
            }

            GlStateCache.color3f(0.0F, 0.0F, 0.0F);
            // d0 is the eye height above the horizon; a negative value means the eye is below it.
            double d0 = this.minecraft.player.getPositionEyes(partialTicks).yCoord - this.world.getHorizon();

            // Below the horizon, the dark plane is raised 12 units and a black open box is drawn
            // below the camera, so no sky colour shows underneath.
            if (d0 < 0.0D) {
                GlStateCache.pushMatrix();
                GlStateCache.translate(0.0F, 12.0F, 0.0F);

                if (this.useVbo) {
                    this.darkVbo.bind();
                    GlStateCache.enableClientState(32884);
                    GlStateCache.vertexPointer(3, 5126, 12, 0);
                    this.darkVbo.draw(7);
                    this.darkVbo.unbind();
                    GlStateCache.disableClientState(32884);
                } else {
                    GlStateCache.callList(this.darkDisplayList);
                }

                GlStateCache.popMatrix();
                float f22 = 1.0F;
                // f23 is the box's top edge. For example, with the eye 10 below the horizon, d0 is
                // -10 and f23 is -55.
                float f23 = (float)(-(d0 + 65.0D));
                float f24 = -1.0F;
                bufferbuilder.begin(7, DefaultVertexFormats.positionColorFormat);
                bufferbuilder.pos(-1.0D, f23, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, f23, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, -1.0D, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, -1.0D, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, -1.0D, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, -1.0D, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, f23, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, f23, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, -1.0D, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, -1.0D, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, f23, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, f23, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, f23, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, f23, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, -1.0D, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, -1.0D, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, -1.0D, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(-1.0D, -1.0D, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, -1.0D, 1.0D).colorRgba(0, 0, 0, 255).endVertex();
                bufferbuilder.pos(1.0D, -1.0D, -1.0D).colorRgba(0, 0, 0, 255).endVertex();
                tessellator.draw();
            }

            // Worlds with void fog tint the lower sky darker and bluer than the sky colour.
            if (this.world.provider.hasVoidFog()) {
                GlStateCache.color3f(f * 0.2F + 0.04F, f1 * 0.2F + 0.04F, f2 * 0.6F + 0.1F);
            } else {
                GlStateCache.color3f(f, f1, f2);
            }

            // At a render distance of 4 chunks or less, the lower plane takes the fog colour.
            if (this.minecraft.gameSettings.renderDistanceChunks <= 4) {
                GlStateCache.color3f(this.minecraft.entityRenderer.fogColorRed, this.minecraft.entityRenderer.fogColorGreen, this.minecraft.entityRenderer.fogColorBlue);
            }

            GlStateCache.pushMatrix();
            // The translation moves the dark plane, built at -16, down to exactly the horizon. For
            // example, d0=40 moves it by -24, putting it at -40, which is the horizon 40 below the
            // eye.
            GlStateCache.translate(0.0F, -((float)(d0 - 16.0D)), 0.0F);

            if (Config.isSkyEnabled()) {
                if (this.useVbo) {
                    this.darkVbo.bind();
                    GlStateCache.enableClientState(32884);
                    GlStateCache.vertexPointer(3, 5126, 12, 0);
                    this.darkVbo.draw(7);
                    this.darkVbo.unbind();
                    GlStateCache.disableClientState(32884);
                } else {
                    GlStateCache.callList(this.darkDisplayList);
                }
            }

            GlStateCache.popMatrix();
            GlStateCache.enableTexture2D();

            if (isShaders) {
                Shaders.enableTexture2D();
            }

            GlStateCache.depthMask(true);
        }
    }

    /**
     * Draws clouds unless Config turns them off. A reflected custom cloud renderer takes over when
     * present. Surface worlds get fancy or flat clouds, bracketed by the shader cloud hooks.
     */
    public void renderClouds(float partialTicks, int pass, double viewX, double viewY, double viewZ) {
        if (!Config.isCloudsOff()) {
            if (Reflector.ForgeWorldProvider_getCloudRenderer.exists()) {
                DimensionSkyInfo worldprovider = this.minecraft.world.provider;
                Object object = Reflector.call(worldprovider, Reflector.ForgeWorldProvider_getCloudRenderer);

                if (object != null) {
                    Reflector.callVoid(object, Reflector.IRenderHandler_render, partialTicks, this.world, this.minecraft);
                    return;
                }
            }

            if (this.minecraft.world.provider.isSurfaceWorld()) {
                if (Config.isShaders()) {
                    Shaders.beginClouds();
                }

                if (Config.isCloudsFancy()) {
                    this.renderFancyClouds(partialTicks, pass, viewX, viewY, viewZ);
                } else {
                    // The real partial ticks only go to the cloud renderer; the geometry uses zero
                    float f = partialTicks;
                    partialTicks = 0.0F;
                    GlStateCache.disableCullFace();
                    int i = 32;
                    int j = 8;
                    SharedBuffers tessellator = SharedBuffers.getInstance();
                    BufferBuilder bufferbuilder = tessellator.getBuffer();
                    this.textureManager.bindTexture(cloudsTexture);
                    GlStateCache.enableBlend();
                    GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
                    Vec3 vec3 = this.world.getCloudColour(partialTicks);
                    float f1 = (float)vec3.xCoord;
                    float f2 = (float)vec3.yCoord;
                    float f3 = (float)vec3.zCoord;

                    // The cloud renderer gets the real partial ticks, and shouldUpdateGlList
                    // decides whether the flat geometry is rebuilt this call or the existing list
                    // is reused.
                    cloudRenderer.prepareToRender(false, this.ticks, f, vec3);

                    if (this.cloudRenderer.shouldUpdateGlList())
                    {
                        cloudRenderer.startUpdateGlList();

                        if (pass != 2)
                        {
                            float f4 = (f1 * 30.0F + f2 * 59.0F + f3 * 11.0F) / 100.0F;
                            float f5 = (f1 * 30.0F + f2 * 70.0F) / 100.0F;
                            float f6 = (f1 * 30.0F + f3 * 70.0F) / 100.0F;
                            f1 = f4;
                            f2 = f5;
                            f3 = f6;
                        }

                        float f7 = 0.00048828125F;
                        // Clouds drift 0.03 units per tick along x. The offset is reduced modulo
                        // 2048, and texture coordinates are scaled by 1/2048, which keeps the
                        // numbers small. For example, viewX 5000 at tick 0 leaves 904, a texture
                        // offset of about 0.441.
                        double d0 = (double)((float)this.ticks + partialTicks);
                        double d1 = viewX + d0 * (double)0.03F;
                        int k = MathHelper.floor(d1 / 2048.0D);
                        int l = MathHelper.floor(viewZ / 2048.0D);
                        d1 = d1 - (double)(k * 2048);
                        double d2 = viewZ - l * 2048;
                        // Cloud height relative to the eye, plus 0.33 and 128 times the cloud
                        // height setting.
                        float f8 = this.world.provider.getCloudHeight() - (float)viewY + 0.33F;
                        f8 = f8 + this.minecraft.gameSettings.cloudsHeight * 128.0F;
                        float f9 = (float)(d1 * 0.00048828125D);
                        float f10 = (float)(d2 * 0.00048828125D);
                        bufferbuilder.begin(7, DefaultVertexFormats.positionUvColorFormat);

                        // A 16 by 16 grid of 32-unit quads spanning -256 to 256 around the camera,
                        // all at alpha 0.8.
                        for (int i1 = -256; i1 < 256; i1 += 32)
                        {
                            for (int j1 = -256; j1 < 256; j1 += 32)
                            {
                                bufferbuilder.pos(i1 + 0, f8, j1 + 32).putUV((i1 + 0) * 0.00048828125F + f9, (j1 + 32) * 0.00048828125F + f10).color(f1, f2, f3, 0.8F).endVertex();
                                bufferbuilder.pos(i1 + 32, f8, j1 + 32).putUV((i1 + 32) * 0.00048828125F + f9, (j1 + 32) * 0.00048828125F + f10).color(f1, f2, f3, 0.8F).endVertex();
                                bufferbuilder.pos(i1 + 32, f8, j1 + 0).putUV((i1 + 32) * 0.00048828125F + f9, (j1 + 0) * 0.00048828125F + f10).color(f1, f2, f3, 0.8F).endVertex();
                                bufferbuilder.pos(i1 + 0, f8, j1 + 0).putUV((i1 + 0) * 0.00048828125F + f9, (j1 + 0) * 0.00048828125F + f10).color(f1, f2, f3, 0.8F).endVertex();
                            }
                        }

                        tessellator.draw();
                        cloudRenderer.endUpdateGlList();
                    }

                    cloudRenderer.renderGlList();
                    GlStateCache.color4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GlStateCache.disableBlend();
                    GlStateCache.enableCullFace();
                }

                if (Config.isShaders()) {
                    Shaders.endClouds();
                }
            }
        }
    }

    /**
     * Reports clouds as never hidden, for any position.
     */
    public boolean isCloudsHidden(double x, double y, double z, float partialTicks) {
        return false;
    }

    /**
     * Draws volumetric clouds as 8 by 8 cell tiles scaled by 12 horizontally and 4 high. The
     * stored list is drawn twice: first to depth only, then to the colour channels for the pass.
     * The list is rebuilt afterwards when the cloud renderer asks for it. Cloud drift and colour
     * here use 0 for the time fraction; only the cloud renderer gets partialTicks.
     */
    private void renderFancyClouds(float partialTicks, int pass, double viewX, double viewY, double viewZ) {
        float f = 0.0F;
        GlStateCache.disableCullFace();
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        float f4 = 12.0F;
        float f5 = 4.0F;
        double d0 = (double)((float)this.ticks + f);
        // Offsets are divided by 12 because the geometry is scaled by 12 at the scale call below,
        // and are wrapped modulo 2048 as in flat clouds.
        double d1 = (viewX + d0 * (double)0.03F) / 12.0D;
        double d2 = viewZ / 12.0D + (double)0.33F;
        float f6 = this.world.provider.getCloudHeight() - (float)viewY + 0.33F;
        f6 = f6 + this.minecraft.gameSettings.cloudsHeight * 128.0F;
        int i = MathHelper.floor(d1 / 2048.0D);
        int j = MathHelper.floor(d2 / 2048.0D);
        d1 = d1 - (double)(i * 2048);
        d2 = d2 - (double)(j * 2048);
        this.textureManager.bindTexture(cloudsTexture);
        GlStateCache.enableBlend();
        GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        Vec3 vec3 = this.world.getCloudColour(f);
        float f1 = (float)vec3.xCoord;
        float f2 = (float)vec3.yCoord;
        float f3 = (float)vec3.zCoord;

        cloudRenderer.prepareToRender(true, this.ticks, partialTicks, vec3);

        if (pass != 2)
        {
            float f17 = (f1 * 30.0F + f2 * 59.0F + f3 * 11.0F) / 100.0F;
            float f18 = (f1 * 30.0F + f2 * 70.0F) / 100.0F;
            float f19 = (f1 * 30.0F + f3 * 70.0F) / 100.0F;
            f1 = f17;
            f2 = f18;
            f3 = f19;
        }

        // Face shading: x-facing sides use 0.9, z-facing sides 0.8, the bottom 0.7, and the top
        // the full colour.
        float f14 = f1 * 0.9F;
        float f15 = f2 * 0.9F;
        float f16 = f3 * 0.9F;
        float f7 = f1 * 0.7F;
        float f8 = f2 * 0.7F;
        float f9 = f3 * 0.7F;
        float f10 = f1 * 0.8F;
        float f11 = f2 * 0.8F;
        float f12 = f3 * 0.8F;
        float f13 = 0.00390625F;
        // f21 and f22 carry the whole-cell texture offset in 1/256 units. f23 and f24 carry the
        // fractional shift applied to the geometry, so the clouds move smoothly.
        float f21 = (float)MathHelper.floor(d1) * 0.00390625F;
        float f22 = (float)MathHelper.floor(d2) * 0.00390625F;
        float f23 = (float)(d1 - (double)MathHelper.floor(d1));
        float f24 = (float)(d2 - (double)MathHelper.floor(d2));
        int k = 8;
        int l = 4;
        float f25 = 0.0009765625F;
        GlStateCache.scale(12.0F, 1.0F, 12.0F);

        // The first draw writes only depth, so the second, colour draw shows only the nearest
        // cloud faces. Pass 0 writes green, blue and alpha, pass 1 writes red and alpha, and pass
        // 2 writes all channels.
        for (int i1 = 0; i1 < 2; ++i1)
        {
            if (i1 == 0)
            {
                GlStateCache.colorMask(false, false, false, false);
            }
            else
            {
                switch (pass)
                {
                    case 0:
                        GlStateCache.colorMask(false, true, true, true);
                        break;

                    case 1:
                        GlStateCache.colorMask(true, false, false, true);
                        break;

                    case 2:
                        GlStateCache.colorMask(true, true, true, true);
                        break;

                    default:
                        break;
                }
            }

            this.cloudRenderer.renderGlList();
        }

        if (this.cloudRenderer.shouldUpdateGlList())
        {
            this.cloudRenderer.startUpdateGlList();

            // Builds an 8 by 8 set of tiles from -3 to 4, each 8 cells wide, with its own begin
            // and draw.
            for (int j1 = -3; j1 <= 4; ++j1)
            {
                for (int k1 = -3; k1 <= 4; ++k1)
                {
                    bufferbuilder.begin(7, DefaultVertexFormats.positionUvColorNormalFormat);
                    float f26 = (float)(j1 * 8);
                    float f27 = (float)(k1 * 8);
                    float f28 = f26 - f23;
                    float f29 = f27 - f24;

                    // The bottom face is built only when the cloud layer is not more than 5 units
                    // below the eye.
                    if (f6 > -5.0F)
                    {
                        bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 0.0F), (double)(f29 + 8.0F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f7, f8, f9, 0.8F).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                        bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 0.0F), (double)(f29 + 8.0F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f7, f8, f9, 0.8F).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                        bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 0.0F), (double)(f29 + 0.0F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f7, f8, f9, 0.8F).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                        bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 0.0F), (double)(f29 + 0.0F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f7, f8, f9, 0.8F).putVec3(0.0F, -1.0F, 0.0F).endVertex();
                    }

                    // The top face is built only when the layer is at most 5 units above the eye.
                    // It is lowered by 1/1024 so it does not fight with the side edges.
                    if (f6 <= 5.0F)
                    {
                        bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 4.0F - 0.0009765625F), (double)(f29 + 8.0F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f1, f2, f3, 0.8F).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                        bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 4.0F - 0.0009765625F), (double)(f29 + 8.0F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f1, f2, f3, 0.8F).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                        bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 4.0F - 0.0009765625F), (double)(f29 + 0.0F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f1, f2, f3, 0.8F).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                        bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 4.0F - 0.0009765625F), (double)(f29 + 0.0F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f1, f2, f3, 0.8F).putVec3(0.0F, 1.0F, 0.0F).endVertex();
                    }

                    // West-facing slices are built for tiles with j1 of 0 or more, one per cell
                    // column, sampling the texel centre at +0.5, so each cell's side follows the
                    // cloud texture.
                    if (j1 > -1)
                    {
                        for (int l1 = 0; l1 < 8; ++l1)
                        {
                            bufferbuilder.pos((double)(f28 + (float)l1 + 0.0F), (double)(f6 + 0.0F), (double)(f29 + 8.0F)).putUV((double)((f26 + (float)l1 + 0.5F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + (float)l1 + 0.0F), (double)(f6 + 4.0F), (double)(f29 + 8.0F)).putUV((double)((f26 + (float)l1 + 0.5F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + (float)l1 + 0.0F), (double)(f6 + 4.0F), (double)(f29 + 0.0F)).putUV((double)((f26 + (float)l1 + 0.5F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + (float)l1 + 0.0F), (double)(f6 + 0.0F), (double)(f29 + 0.0F)).putUV((double)((f26 + (float)l1 + 0.5F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(-1.0F, 0.0F, 0.0F).endVertex();
                        }
                    }

                    // East-facing slices are built for tiles with j1 up to 1, each pulled in by
                    // 1/1024 from the next cell boundary.
                    if (j1 <= 1)
                    {
                        for (int i2 = 0; i2 < 8; ++i2)
                        {
                            bufferbuilder.pos((double)(f28 + (float)i2 + 1.0F - 0.0009765625F), (double)(f6 + 0.0F), (double)(f29 + 8.0F)).putUV((double)((f26 + (float)i2 + 0.5F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + (float)i2 + 1.0F - 0.0009765625F), (double)(f6 + 4.0F), (double)(f29 + 8.0F)).putUV((double)((f26 + (float)i2 + 0.5F) * 0.00390625F + f21), (double)((f27 + 8.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + (float)i2 + 1.0F - 0.0009765625F), (double)(f6 + 4.0F), (double)(f29 + 0.0F)).putUV((double)((f26 + (float)i2 + 0.5F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + (float)i2 + 1.0F - 0.0009765625F), (double)(f6 + 0.0F), (double)(f29 + 0.0F)).putUV((double)((f26 + (float)i2 + 0.5F) * 0.00390625F + f21), (double)((f27 + 0.0F) * 0.00390625F + f22)).color(f14, f15, f16, 0.8F).putVec3(1.0F, 0.0F, 0.0F).endVertex();
                        }
                    }

                    // North and south slices follow the same rule along z, using the 0.8 shade.
                    if (k1 > -1)
                    {
                        for (int j2 = 0; j2 < 8; ++j2)
                        {
                            bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 4.0F), (double)(f29 + (float)j2 + 0.0F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + (float)j2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, -1.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 4.0F), (double)(f29 + (float)j2 + 0.0F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + (float)j2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, -1.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 0.0F), (double)(f29 + (float)j2 + 0.0F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + (float)j2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, -1.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 0.0F), (double)(f29 + (float)j2 + 0.0F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + (float)j2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, -1.0F).endVertex();
                        }
                    }

                    if (k1 <= 1)
                    {
                        for (int k2 = 0; k2 < 8; ++k2)
                        {
                            bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 4.0F), (double)(f29 + (float)k2 + 1.0F - 0.0009765625F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + (float)k2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 4.0F), (double)(f29 + (float)k2 + 1.0F - 0.0009765625F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + (float)k2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + 8.0F), (double)(f6 + 0.0F), (double)(f29 + (float)k2 + 1.0F - 0.0009765625F)).putUV((double)((f26 + 8.0F) * 0.00390625F + f21), (double)((f27 + (float)k2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                            bufferbuilder.pos((double)(f28 + 0.0F), (double)(f6 + 0.0F), (double)(f29 + (float)k2 + 1.0F - 0.0009765625F)).putUV((double)((f26 + 0.0F) * 0.00390625F + f21), (double)((f27 + (float)k2 + 0.5F) * 0.00390625F + f22)).color(f10, f11, f12, 0.8F).putVec3(0.0F, 0.0F, 1.0F).endVertex();
                        }
                    }

                    tessellator.draw();
                }
            }

            this.cloudRenderer.endUpdateGlList();
        }

        GlStateCache.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.disableBlend();
        GlStateCache.enableCullFace();
    }

    /**
     * Spends up to the deadline, plus 100 ms, on dispatcher work. It schedules nearby rebuilds in
     * order until one is refused, schedules at most one translucent resort, then schedules regular
     * rebuilds up to the per-frame budget. A true result from processTasks marks renderDirty, so
     * finished chunks join the next walk.
     */
    public void updateChunks(long finishTimeNano) {
        finishTimeNano = (long)((double)finishTimeNano + 1.0E8D);
        this.renderDirty |= this.renderListDispatcher.processTasks(finishTimeNano);

        if (this.chunksToRebuildLater.size() > 0) {
            Iterator iter = this.chunksToRebuildLater.iterator();

            while (iter.hasNext()) {
                ChunkRender chunk = (ChunkRender)iter.next();
                boolean done = this.renderListDispatcher.scheduleTask(chunk);

                // A refused schedule stops the loop. The rest stay queued for the next call in the
                // same order.
                if (!done) {
                    break;
                }

                chunk.resetFlags();
                iter.remove();
                // A scheduled chunk is removed from the other queues so it is not built twice.
                this.chunksToUpdate.remove(chunk);
                this.translucentChunksToSort.remove(chunk);
            }
        }

        if (this.translucentChunksToSort.size() > 0) {
            Iterator iter1 = this.translucentChunksToSort.iterator();

            // Only the first queued resort is tried; it stays queued if refused.
            if (iter1.hasNext()) {
                ChunkRender chunk1 = (ChunkRender)iter1.next();
                boolean done1 = this.renderListDispatcher.scheduleLast(chunk1);

                if (done1) {
                    iter1.remove();
                }
            }
        }

        int count = 0;
        // maxBuild starts at the configured updates per frame and can grow to at most twice that.
        // For example, 2 updates allow up to 4 chunks when mutable-compiled chunks keep raising
        // the budget.
        int maxBuild = Config.getUpdatesPerFrame();
        int maxFinish = maxBuild * 2;

        if (!this.chunksToUpdate.isEmpty()) {
            Iterator<ChunkRender> iter2 = this.chunksToUpdate.iterator();

            do {
                if (!iter2.hasNext()) {
                    return;
                }

                ChunkRender chunk2 = iter2.next();
                boolean rebuildChunk;

                // Chunks marked for immediate update are built through addTaskNow; others are
                // scheduled.
                if (chunk2.isUpdateImmediately()) {
                    rebuildChunk = this.renderListDispatcher.addTaskNow(chunk2);
                } else {
                    rebuildChunk = this.renderListDispatcher.scheduleTask(chunk2);
                }

                // A refusal ends the call and leaves the chunk and everything after it queued.
                if (!rebuildChunk) {
                    return;
                }

                chunk2.resetFlags();
                iter2.remove();

                // Scheduling a chunk whose compiled data is mutable raises the budget by one,
                // until it reaches twice the configured value.
                if (chunk2.getCompiled().isMutable() && maxBuild < maxFinish) {
                    ++maxBuild;
                }
            } while (++count < maxBuild);
        }
    }

    /**
     * Draws the border wall when the viewer is within render distance of any border edge. Only the
     * faces whose edge is within that distance are drawn, as one-block strips from y 0 to 256
     * covering the viewer's span along the wall. The colour comes from the border and the alpha
     * from the distance.
     */
    public void renderWorldBorder(Entity entityIn, float partialTicks) {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        IRenderHandler worldborder = this.world.getWorldBorder();
        double d0 = (double)(this.minecraft.gameSettings.renderDistanceChunks * 16);

        if (entityIn.posX >= worldborder.getMaxX() - d0 || entityIn.posX <= worldborder.getMinX() + d0 || entityIn.posZ >= worldborder.getMaxZ() - d0 || entityIn.posZ <= worldborder.getMinZ() + d0) {
            // Alpha is (1 - distance/range) to the fourth power. With a 128-block range and 64
            // blocks to the border, this gives 0.5^4, or 0.0625, so the wall fades sharply with
            // distance.
            double d1 = 1.0D - worldborder.getClosestDistance(entityIn) / d0;
            d1 = Math.pow(d1, 4.0D);
            double d2 = entityIn.lastTickPosX + (entityIn.posX - entityIn.lastTickPosX) * (double)partialTicks;
            double d3 = entityIn.lastTickPosY + (entityIn.posY - entityIn.lastTickPosY) * (double)partialTicks;
            double d4 = entityIn.lastTickPosZ + (entityIn.posZ - entityIn.lastTickPosZ) * (double)partialTicks;
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE, SourceFactor.ONE, DestFactor.ZERO);
            this.textureManager.bindTexture(forcefieldTexture);
            GlStateCache.depthMask(false);
            GlStateCache.pushMatrix();
            int i = worldborder.getBorderColor().getRGB();
            float f = (float)(i >> 16 & 255) / 255.0F;
            float f1 = (float)(i >> 8 & 255) / 255.0F;
            float f2 = (float)(i & 255) / 255.0F;
            GlStateCache.color4f(f, f1, f2, (float)d1);
            GlStateCache.polygonOffset(-3.0F, -3.0F);
            GlStateCache.enablePolygonOffset();
            GlStateCache.alphaFunc(516, 0.1F);
            GlStateCache.enableAlphaTest();
            GlStateCache.disableCullFace();
            // Texture scroll from system time, repeating every 3 seconds.
            float f3 = Minecraft.getSystemTime() % 3000L / 3000.0F;
            float f4 = 0.0F;
            float f5 = 0.0F;
            float f6 = 128.0F;
            bufferbuilder.begin(7, DefaultVertexFormats.positionUvFormat);
            bufferbuilder.setOffset(-d2, -d3, -d4);
            // The z span covered by the x-facing walls is the viewer's render range along z,
            // clipped to the border.
            double d5 = Math.max((double)MathHelper.floor(d4 - d0), worldborder.getMinZ());
            double d6 = Math.min((double)MathHelper.ceil(d4 + d0), worldborder.getMaxZ());

            if (d2 > worldborder.getMaxX() - d0) {
                float f7 = 0.0F;

                // Each strip is at most one block wide and advances u by 0.5 per block, so the
                // texture keeps its scale across strip widths.
                for (double d7 = d5; d7 < d6; f7 += 0.5F) {
                    double d10 = Math.min(1.0D, d6 - d7);
                    float f10 = (float)d10 * 0.5F;
                    bufferbuilder.pos(worldborder.getMaxX(), 256.0D, d7).putUV((double)(f3 + f7), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(worldborder.getMaxX(), 256.0D, d7 + d10).putUV((double)(f3 + f10 + f7), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(worldborder.getMaxX(), 0.0D, d7 + d10).putUV((double)(f3 + f10 + f7), (double)(f3 + 128.0F)).endVertex();
                    bufferbuilder.pos(worldborder.getMaxX(), 0.0D, d7).putUV((double)(f3 + f7), (double)(f3 + 128.0F)).endVertex();
                    ++d7;
                }
            }

            if (d2 < worldborder.getMinX() + d0) {
                float f8 = 0.0F;

                for (double d8 = d5; d8 < d6; f8 += 0.5F) {
                    double d11 = Math.min(1.0D, d6 - d8);
                    float f11 = (float)d11 * 0.5F;
                    bufferbuilder.pos(worldborder.getMinX(), 256.0D, d8).putUV((double)(f3 + f8), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(worldborder.getMinX(), 256.0D, d8 + d11).putUV((double)(f3 + f11 + f8), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(worldborder.getMinX(), 0.0D, d8 + d11).putUV((double)(f3 + f11 + f8), (double)(f3 + 128.0F)).endVertex();
                    bufferbuilder.pos(worldborder.getMinX(), 0.0D, d8).putUV((double)(f3 + f8), (double)(f3 + 128.0F)).endVertex();
                    ++d8;
                }
            }

            // The same span along x is used for the z-facing walls.
            d5 = Math.max((double)MathHelper.floor(d2 - d0), worldborder.getMinX());
            d6 = Math.min((double)MathHelper.ceil(d2 + d0), worldborder.getMaxX());

            if (d4 > worldborder.getMaxZ() - d0) {
                float f9 = 0.0F;

                for (double d9 = d5; d9 < d6; f9 += 0.5F) {
                    double d12 = Math.min(1.0D, d6 - d9);
                    float f12 = (float)d12 * 0.5F;
                    bufferbuilder.pos(d9, 256.0D, worldborder.getMaxZ()).putUV((double)(f3 + f9), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(d9 + d12, 256.0D, worldborder.getMaxZ()).putUV((double)(f3 + f12 + f9), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(d9 + d12, 0.0D, worldborder.getMaxZ()).putUV((double)(f3 + f12 + f9), (double)(f3 + 128.0F)).endVertex();
                    bufferbuilder.pos(d9, 0.0D, worldborder.getMaxZ()).putUV((double)(f3 + f9), (double)(f3 + 128.0F)).endVertex();
                    ++d9;
                }
            }

            if (d4 < worldborder.getMinZ() + d0) {
                float f13 = 0.0F;

                for (double d13 = d5; d13 < d6; f13 += 0.5F) {
                    double d14 = Math.min(1.0D, d6 - d13);
                    float f14 = (float)d14 * 0.5F;
                    bufferbuilder.pos(d13, 256.0D, worldborder.getMinZ()).putUV((double)(f3 + f13), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(d13 + d14, 256.0D, worldborder.getMinZ()).putUV((double)(f3 + f14 + f13), (double)(f3 + 0.0F)).endVertex();
                    bufferbuilder.pos(d13 + d14, 0.0D, worldborder.getMinZ()).putUV((double)(f3 + f14 + f13), (double)(f3 + 128.0F)).endVertex();
                    bufferbuilder.pos(d13, 0.0D, worldborder.getMinZ()).putUV((double)(f3 + f13), (double)(f3 + 128.0F)).endVertex();
                    ++d13;
                }
            }

            tessellator.draw();
            // The offset is reset because the shared buffer would otherwise carry it into later
            // draws.
            bufferbuilder.setOffset(0.0D, 0.0D, 0.0D);
            GlStateCache.enableCullFace();
            GlStateCache.disableAlphaTest();
            GlStateCache.polygonOffset(0.0F, 0.0F);
            GlStateCache.disablePolygonOffset();
            GlStateCache.enableAlphaTest();
            GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
            GlStateCache.disableBlend();
            GlStateCache.popMatrix();
            GlStateCache.depthMask(true);
        }
    }

    /**
     * Sets the blend so the result is the product of the break texture and the colour beneath,
     * doubled, plus polygon offset and an alpha cutoff, so cracks draw just in front of block
     * faces. The matrix push here is popped in finishBlockDamage.
     */
    private void setupBlockDamage() {
        GlStateCache.blendFuncSeparateState(SourceFactor.DST_COLOR, DestFactor.SRC_COLOR, SourceFactor.ONE, DestFactor.ZERO);
        GlStateCache.enableBlend();
        GlStateCache.color4f(1.0F, 1.0F, 1.0F, 0.5F);
        GlStateCache.polygonOffset(-3.0F, -3.0F);
        GlStateCache.enablePolygonOffset();
        GlStateCache.alphaFunc(516, 0.1F);
        GlStateCache.enableAlphaTest();
        GlStateCache.pushMatrix();

        if (Config.isShaders()) {
            ShadersRender.beginBlockDamage();
        }
    }

    /**
     * Undoes setupBlockDamage's offset and depth-mask changes and pops its matrix. It must follow
     * every setupBlockDamage call.
     */
    private void finishBlockDamage() {
        GlStateCache.disableAlphaTest();
        GlStateCache.polygonOffset(0.0F, 0.0F);
        GlStateCache.disablePolygonOffset();
        GlStateCache.enableAlphaTest();
        GlStateCache.depthMask(true);
        GlStateCache.popMatrix();

        if (Config.isShaders()) {
            ShadersRender.endBlockDamage();
        }
    }

    /**
     * Draws break overlays for plain blocks, relative to the interpolated camera. Chests and the
     * other types listed below are left to renderEntities. With the reflected canRenderBreaking
     * hook, block entities that report true for it are left to renderEntities as well. Entries
     * more than 32 blocks away are removed from the progress map.
     */
    public void drawBlockDamage(SharedBuffers tessellatorIn, BufferBuilder bufferBuilderIn, Entity entityIn, float partialTicks) {
        double d0 = entityIn.lastTickPosX + (entityIn.posX - entityIn.lastTickPosX) * (double)partialTicks;
        double d1 = entityIn.lastTickPosY + (entityIn.posY - entityIn.lastTickPosY) * (double)partialTicks;
        double d2 = entityIn.lastTickPosZ + (entityIn.posZ - entityIn.lastTickPosZ) * (double)partialTicks;

        if (!this.destroyingBlocks.isEmpty()) {
            this.textureManager.bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
            this.setupBlockDamage();
            bufferBuilderIn.begin(7, DefaultVertexFormats.blockVertexFormat);
            bufferBuilderIn.setOffset(-d0, -d1, -d2);
            bufferBuilderIn.disableColor();
            Iterator iterator = this.destroyingBlocks.values().iterator();

            while (iterator.hasNext()) {
                EntityTrackerEntry destroyblockprogress = (EntityTrackerEntry)iterator.next();
                BlockPos blockpos = destroyblockprogress.getLocation();
                double d3 = (double)blockpos.getX() - d0;
                double d4 = (double)blockpos.getY() - d1;
                double d5 = (double)blockpos.getZ() - d2;
                Block block = this.world.getBlockState(blockpos).getBlock();
                boolean skip;

                // Despite its name, skip being true means the block is drawn here, and false means
                // renderEntities draws it.
                if (Reflector.ForgeTileEntity_canRenderBreaking.exists()) {
                    boolean tileentity = block instanceof ChestBlock || block instanceof BlockDirectionalTile || block instanceof TileEntityBlock2 || block instanceof SkullBlock;

                    if (!tileentity) {
                        BlockEntity te = this.world.getTileEntity(blockpos);

                        if (te != null) {
                            tileentity = Reflector.callBoolean(te, Reflector.ForgeTileEntity_canRenderBreaking);
                        }
                    }

                    skip = !tileentity;
                } else {
                    skip = !(block instanceof ChestBlock) && !(block instanceof BlockDirectionalTile) && !(block instanceof TileEntityBlock2) && !(block instanceof SkullBlock);
                }

                if (skip) {
                    // Squared distance over 1024, or 32 blocks, drops the entry entirely rather
                    // than merely not drawing it.
                    if (d3 * d3 + d4 * d4 + d5 * d5 > 1024.0D) {
                        iterator.remove();
                    } else {
                        BlockState iblockstate = this.world.getBlockState(blockpos);

                        if (iblockstate.getMaterialInfo() != Material.AIR) {
                            int i = destroyblockprogress.getLevel();
                            // The progress level indexes the sprite array directly, so it must lie
                            // between 0 and 9, as sendBlockBreakProgress guarantees.
                            TextureAtlasSprite textureatlassprite = this.destroyBlockIcons[i];
                            BlockRendererDispatcher blockrendererdispatcher = this.minecraft.getBlockRendererDispatcher();
                            blockrendererdispatcher.renderBlockDamage(iblockstate, blockpos, textureatlassprite, this.world);
                        }
                    }
                }
            }

            tessellatorIn.draw();
            bufferBuilderIn.setOffset(0.0D, 0.0D, 0.0D);
            this.finishBlockDamage();
        }
    }

    /**
     * Outlines the targeted block for an execute value of 0 and a block hit, in black at alpha
     * 0.4. Air and blocks outside the world border are skipped. The box is grown by 0.002 so the
     * lines sit just outside the block faces, and is moved by the negated interpolated player
     * position.
     */
    public void drawSelectionBox(AbstractPlayer player, RayTraceResult movingObjectPositionIn, int execute, float partialTicks) {
        if (execute == 0 && movingObjectPositionIn.typeOfHit == HitResultType.BLOCK) {
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
            GlStateCache.lineWidth(2.0F);
            GlStateCache.disableTexture2D();

            if (Config.isShaders()) {
                Shaders.disableTexture2D();
            }

            GlStateCache.depthMask(false);
            BlockPos blockpos = movingObjectPositionIn.getBlockPos();
            BlockState iblockstate = this.world.getBlockState(blockpos);

            if (iblockstate.getMaterialInfo() != Material.AIR && this.world.getWorldBorder().contains(blockpos)) {
                double d0 = player.lastTickPosX + (player.posX - player.lastTickPosX) * (double)partialTicks;
                double d1 = player.lastTickPosY + (player.posY - player.lastTickPosY) * (double)partialTicks;
                double d2 = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * (double)partialTicks;
                drawOutlinedBoundingBox(iblockstate.getSelectedBoundingBox(this.world, blockpos).inflate(0.0020000000949949026D).offset(-d0, -d1, -d2), 0.0F, 0.0F, 0.0F, 0.4F);
            }

            GlStateCache.depthMask(true);
            GlStateCache.enableTexture2D();

            if (Config.isShaders()) {
                Shaders.enableTexture2D();
            }

            GlStateCache.disableBlend();
        }
    }

    public static void drawOutlinedBoundingBox(AxisAlignedBox boundingBox, float red, float green, float blue, float alpha) {
        drawBoundingBox(boundingBox.minX, boundingBox.minY, boundingBox.minZ, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ, red, green, blue, alpha);
    }

    /**
     * Draws a box outline with one begin and draw, using the vertices from addBoxOutlineVertices.
     */
    public static void drawBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        bufferbuilder.begin(3, DefaultVertexFormats.positionColorFormat);
        addBoxOutlineVertices(bufferbuilder, minX, minY, minZ, maxX, maxY, maxZ, red, green, blue, alpha);
        tessellator.draw();
    }

    /**
     * Traces all twelve box edges as one connected run of 16 vertices: the bottom loop, the top
     * loop, then the vertical edges. Three vertices have alpha 0, so the moves between vertical
     * edges are drawn invisibly.
     */
    public static void addBoxOutlineVertices(BufferBuilder bufferIn, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        bufferIn.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, minZ).color(red, green, blue, 0.0F).endVertex();
        bufferIn.pos(minX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, maxZ).color(red, green, blue, 0.0F).endVertex();
        bufferIn.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, minZ).color(red, green, blue, 0.0F).endVertex();
        bufferIn.pos(maxX, minY, minZ).color(red, green, blue, alpha).endVertex();
    }

    public static void drawBoxFill(AxisAlignedBox aabb, float red, float green, float blue, float alpha) {
        drawBoxFillVertices(aabb.minX, aabb.minY, aabb.minZ, aabb.maxX, aabb.maxY, aabb.maxZ, red, green, blue, alpha);
    }

    /**
     * Draws a filled box with one begin and draw, using the vertices from addBoxFillVertices.
     */
    public static void drawBoxFillVertices(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        SharedBuffers tessellator = SharedBuffers.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        bufferbuilder.begin(5, DefaultVertexFormats.positionColorFormat);
        addBoxFillVertices(bufferbuilder, minX, minY, minZ, maxX, maxY, maxZ, red, green, blue, alpha);
        tessellator.draw();
    }

    /**
     * Emits the faces of a box as one continuous run of 30 vertices. Repeated vertices form
     * zero-area joints between faces, so no extra triangles show.
     */
    public static void addBoxFillVertices(BufferBuilder bufferIn, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        bufferIn.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(minX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        bufferIn.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
    }

    /**
     * Forwards the region to the chunk grid. updateImmediately selects addTaskNow for the affected
     * chunks in updateChunks.
     */
    private void markBlocksForUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean updateImmediately) {
        this.viewFrustum.markBlocksForUpdate(minX, minY, minZ, maxX, maxY, maxZ, updateImmediately);
    }

    /**+
     * Marks the blocks around the changed position for re-render; flag 8 requests an immediate update.
     */
    @Override
    public void playRecord(World worldIn, BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        int i = pos.getX();
        int j = pos.getY();
        int k = pos.getZ();
        this.markBlocksForUpdate(i - 1, j - 1, k - 1, i + 1, j + 1, k + 1, (flags & 8) != 0);
    }

    @Override
    public void onBlockBreak(BlockPos pos) {
        this.blocksToUpdate.add(pos.toImmutable());
    }

    /**+
     * Marks all blocks in this range, widened by one block on each side, for re-render.
     */
    @Override
    public void markBlocksDirty(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.markBlocksForUpdate(x1 - 1, y1 - 1, z1 - 1, x2 + 1, y2 + 1, z2 + 1, false);
    }

    @Override
    public void playSoundAtPos(@Nullable SoundEvent soundIn, BlockPos pos) {
        SoundInstance positionedsoundrecord = this.recordSounds.get(pos);

        if (positionedsoundrecord != null) {
            this.minecraft.getSoundHandler().stopSound(positionedsoundrecord);
            this.recordSounds.remove(pos);
        }

        if (soundIn != null) {
            RecordItem itemrecord = RecordItem.getBySound(soundIn);

            if (itemrecord != null) {
                this.minecraft.ingameGUI.setRecordPlaying(itemrecord.getDescription());
            }

            SoundInstance positionedsoundrecord1 = PositionedSoundRecord.getRecord(soundIn, pos.getX(), pos.getY(), pos.getZ());
            this.recordSounds.put(pos, positionedsoundrecord1);
            this.minecraft.getSoundHandler().playSound(positionedsoundrecord1);
        }

        this.notifyNearbyListeners(this.world, pos, soundIn != null);
    }

    /**+
     * Notifies all living entities near the given block position. If playing is true, this block
     * is now playing a record.
     */
    private void notifyNearbyListeners(World worldIn, BlockPos pos, boolean playing) {
        // The box around the block is grown by 3 in each direction, so the search covers a 7-block
        // cube centred on it.
        for (BaseLivingEntity entitylivingbase : worldIn.getEntitiesWithinAABB(BaseLivingEntity.class, (new AxisAlignedBox(pos)).inflate(3.0D))) {
            entitylivingbase.onLanded(pos, playing);
        }

    }

    @Override
    public void playSoundAt(@Nullable AbstractPlayer player, SoundEvent soundIn, SoundCategory category, double x, double y, double z, float volume, float soundPitch) {
    }

    @Override
    public void spawnParticle(int i, boolean flag, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... shorts) {
        this.spawnParticleEx(i, flag, false, x, y, z, xSpeed, ySpeed, zSpeed, shorts);
    }

    @Override
    public void spawnParticleEx(int particleID, boolean ignoreRange, boolean minimizeLevel, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        try {
            this.spawnParticleChecked(particleID, ignoreRange, minimizeLevel, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, parameters);
        } catch (Throwable throwable) {
            CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Exception while adding particle");
            CrashReportCategory crashreportcategory = crashreport.makeCategory("Particle being added");
            crashreportcategory.addDetailValue("ID", particleID);

            if (parameters != null) {
                crashreportcategory.addDetailValue("Parameters", parameters);
            }

            crashreportcategory.addDetailSupplied("Position", new PositionStringTask(this, xCoord, yCoord, zCoord));
            throw new CrashException(crashreport);
        }
    }

    /**
     * Shortcut that passes the type's id and its own range-ignore flag.
     */
    private void spawnParticleType(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... arguments) {
        this.spawnParticle(particleType.getParticleID(), particleType.getShouldIgnoreRange(), xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, arguments);
    }

    @Nullable
    private Particle spawnParticleOrNull(int particleID, boolean ignoreRange, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... arguments) {
        return this.spawnParticleChecked(particleID, ignoreRange, false, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, arguments);
    }

    @Nullable
    private Particle spawnParticleChecked(int particleID, boolean ignoreRange, boolean minimalistic, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... arguments) {
        Entity entity = this.minecraft.getRenderViewEntity();

        if (this.minecraft != null && entity != null && this.minecraft.effectRenderer != null) {
            int i = this.getParticleLevel(minimalistic);
            double d0 = entity.posX - xCoord;
            double d1 = entity.posY - yCoord;
            double d2 = entity.posZ - zCoord;

            if (particleID == EnumParticleTypes.EXPLOSION_HUGE.getParticleID() && !Config.isAnimatedExplosion()) {
                return null;
            } else if (particleID == EnumParticleTypes.EXPLOSION_LARGE.getParticleID() && !Config.isAnimatedExplosion()) {
                return null;
            } else if (particleID == EnumParticleTypes.EXPLOSION_NORMAL.getParticleID() && !Config.isAnimatedExplosion()) {
                return null;
            } else if (particleID == EnumParticleTypes.SUSPENDED.getParticleID() && !Config.isWaterParticles()) {
                return null;
            } else if (particleID == EnumParticleTypes.SUSPENDED_DEPTH.getParticleID() && !Config.isVoidParticles()) {
                return null;
            } else if (particleID == EnumParticleTypes.SMOKE_NORMAL.getParticleID() && !Config.isAnimatedSmoke()) {
                return null;
            } else if (particleID == EnumParticleTypes.SMOKE_LARGE.getParticleID() && !Config.isAnimatedSmoke()) {
                return null;
            } else if (particleID == EnumParticleTypes.SPELL_MOB.getParticleID() && !Config.isPotionParticles()) {
                return null;
            } else if (particleID == EnumParticleTypes.SPELL_MOB_AMBIENT.getParticleID() && !Config.isPotionParticles()) {
                return null;
            } else if (particleID == EnumParticleTypes.SPELL.getParticleID() && !Config.isPotionParticles()) {
                return null;
            } else if (particleID == EnumParticleTypes.SPELL_INSTANT.getParticleID() && !Config.isPotionParticles()) {
                return null;
            } else if (particleID == EnumParticleTypes.SPELL_WITCH.getParticleID() && !Config.isPotionParticles()) {
                return null;
            } else if (particleID == EnumParticleTypes.PORTAL.getParticleID() && !Config.isAnimatedPortal()) {
                return null;
            } else if (particleID == EnumParticleTypes.FLAME.getParticleID() && !Config.isAnimatedFlame()) {
                return null;
            } else if (particleID == EnumParticleTypes.REDSTONE.getParticleID() && !Config.isAnimatedRedstone()) {
                return null;
            } else if (particleID == EnumParticleTypes.DRIP_WATER.getParticleID() && !Config.isDrippingWaterLava()) {
                return null;
            } else if (particleID == EnumParticleTypes.DRIP_LAVA.getParticleID() && !Config.isDrippingWaterLava()) {
                return null;
            } else if (particleID == EnumParticleTypes.FIREWORKS_SPARK.getParticleID() && !Config.isFireworkParticles()) {
                return null;
            } else {
                // Range-checked particles must be within 32 blocks of the view entity (squared
                // distance 1024); crits may be up to 196 blocks away (38416). Level 2 from
                // getParticleLevel drops the particle.
                if (!ignoreRange) {
                    double d3 = 1024.0D;

                    if (particleID == EnumParticleTypes.CRIT.getParticleID()) {
                        d3 = 38416.0D;
                    }

                    if (d0 * d0 + d1 * d1 + d2 * d2 > d3) {
                        return null;
                    }

                    if (i > 1) {
                        return null;
                    }
                }

                // The effect renderer may return null. The custom colour calls below receive that
                // value as it is.
                Particle particle = this.minecraft.effectRenderer.spawnEffectParticle(particleID, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, arguments);

                if (particleID == EnumParticleTypes.WATER_BUBBLE.getParticleID()) {
                    CustomColors.updateWaterFX(particle, this.world, xCoord, yCoord, zCoord, this.renderEnv);
                }

                if (particleID == EnumParticleTypes.WATER_SPLASH.getParticleID()) {
                    CustomColors.updateWaterFX(particle, this.world, xCoord, yCoord, zCoord, this.renderEnv);
                }

                if (particleID == EnumParticleTypes.WATER_DROP.getParticleID()) {
                    CustomColors.updateWaterFX(particle, this.world, xCoord, yCoord, zCoord, this.renderEnv);
                }

                if (particleID == EnumParticleTypes.TOWN_AURA.getParticleID()) {
                    CustomColors.updateMyceliumFX(particle);
                }

                if (particleID == EnumParticleTypes.PORTAL.getParticleID()) {
                    CustomColors.updatePortalFX(particle);
                }

                if (particleID == EnumParticleTypes.REDSTONE.getParticleID()) {
                    CustomColors.updateReddustFX(particle, this.world, xCoord, yCoord, zCoord);
                }

                return particle;
            }
        } else {
            return null;
        }
    }

    /**
     * Reads the particle setting and adds randomness. With the minimal flag, setting 2 becomes 1
     * one time in ten. Level 1 then becomes 2 one time in three. So with setting 1, about a third
     * of range-checked particles are dropped.
     */
    private int getParticleLevel(boolean ignoreLimit) {
        int i = this.minecraft.gameSettings.particleSetting;

        if (ignoreLimit && i == 2 && this.world.rand.nextInt(10) == 0) {
            i = 1;
        }

        if (i == 1 && this.world.rand.nextInt(3) == 0) {
            i = 2;
        }

        return i;
    }

    @Override
    public void onEntityAdded(Entity entityIn) {
        RandomMobs.entityLoaded(entityIn, this.world);

        if (Config.isDynamicLights()) {
            DynamicLights.entityAdded(entityIn, this);
        }
    }

    @Override
    public void onEntityRemoved(Entity entityIn) {
        if (Config.isDynamicLights()) {
            DynamicLights.entityRemoved(entityIn, this);
        }
    }

    /**
     * Takes no action.
     */
    public void onWorldChanged() {
    }

    /**
     * For the three event codes handled here, plays a wither spawn, dragon portal or dragon death
     * sound 2 blocks from the view entity toward the source, so it is heard from any distance. For
     * example, a source 10 blocks east plays 2 blocks east of the viewer. A zero distance plays at
     * the viewer itself.
     */
    @Override
    public void playEvent(int sfxType, BlockPos blockPosIn, int soundData) {
        switch (sfxType) {
            case 1023:
            case 1028:
            case 1038:
                Entity entity = this.minecraft.getRenderViewEntity();

                if (entity != null) {
                    double d0 = (double)blockPosIn.getX() - entity.posX;
                    double d1 = (double)blockPosIn.getY() - entity.posY;
                    double d2 = (double)blockPosIn.getZ() - entity.posZ;
                    double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                    double d4 = entity.posX;
                    double d5 = entity.posY;
                    double d6 = entity.posZ;

                    if (d3 > 0.0D) {
                        d4 += d0 / d3 * 2.0D;
                        d5 += d1 / d3 * 2.0D;
                        d6 += d2 / d3 * 2.0D;
                    }

                    if (sfxType == 1023) {
                        this.world.playSoundAtPos(d4, d5, d6, SoundEvents.entity_wither_spawn, SoundCategory.HOSTILE, 1.0F, 1.0F, false);
                    } else if (sfxType == 1038) {
                        this.world.playSoundAtPos(d4, d5, d6, SoundEvents.entity_enderdragon_portal_idle, SoundCategory.HOSTILE, 1.0F, 1.0F, false);
                    } else {
                        this.world.playSoundAtPos(d4, d5, d6, SoundEvents.entity_enderdragon_death, SoundCategory.HOSTILE, 5.0F, 1.0F, false);
                    }
                }
            default:
        }
    }

    @Override
    public void broadcastEvent(AbstractPlayer player, int i, BlockPos pos, int j) {
        Random random = this.world.rand;

        switch (i) {
            case 1000:
                this.world.playSoundAtBlock(pos, SoundEvents.block_dispenser_dispense, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
                break;

            case 1001:
                this.world.playSoundAtBlock(pos, SoundEvents.block_dispenser_fail, SoundCategory.BLOCKS, 1.0F, 1.2F, false);
                break;

            case 1002:
                this.world.playSoundAtBlock(pos, SoundEvents.block_dispenser_launch, SoundCategory.BLOCKS, 1.0F, 1.2F, false);
                break;

            case 1003:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_enderdragon_flap, SoundCategory.NEUTRAL, 1.0F, 1.2F, false);
                break;

            case 1004:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_firework_launch, SoundCategory.NEUTRAL, 1.0F, 1.2F, false);
                break;

            case 1005:
                this.world.playSoundAtBlock(pos, SoundEvents.block_iron_door_open, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1006:
                this.world.playSoundAtBlock(pos, SoundEvents.block_wooden_door_open, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1007:
                this.world.playSoundAtBlock(pos, SoundEvents.block_wooden_trapdoor_open, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1008:
                this.world.playSoundAtBlock(pos, SoundEvents.block_fence_gate_open, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1009:
                this.world.playSoundAtBlock(pos, SoundEvents.block_fire_extinguish, SoundCategory.BLOCKS, 0.5F,
                        2.6F + (random.nextFloat() - random.nextFloat()) * 0.8F, false);
                break;

            case 1010:
                if (Item.getItemById(j) instanceof RecordItem) {
                    this.world.playRecord(pos, ((RecordItem) Item.getItemById(j)).getSound());
                } else {
                    this.world.playRecord(pos, (SoundEvent) null);
                }
                break;

            case 1011:
                this.world.playSoundAtBlock(pos, SoundEvents.block_iron_door_close, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1012:
                this.world.playSoundAtBlock(pos, SoundEvents.block_wooden_door_close, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1013:
                this.world.playSoundAtBlock(pos, SoundEvents.block_wooden_trapdoor_close, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1014:
                this.world.playSoundAtBlock(pos, SoundEvents.block_fence_gate_close, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1015:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_ghast_warn, SoundCategory.HOSTILE, 10.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1016:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_ghast_shoot, SoundCategory.HOSTILE, 10.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1017:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_enderdragon_shoot, SoundCategory.HOSTILE, 10.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1018:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_blaze_shoot, SoundCategory.HOSTILE, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1019:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_zombie_attack_wooden_door, SoundCategory.HOSTILE, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1020:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_zombie_attack_iron_door, SoundCategory.HOSTILE, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1021:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_zombie_break_wooden_door, SoundCategory.HOSTILE, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1022:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_wither_break_block, SoundCategory.HOSTILE, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1024:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_wither_shoot, SoundCategory.HOSTILE, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1025:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_bat_takeoff, SoundCategory.NEUTRAL, 0.05F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1026:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_zombie_infect, SoundCategory.HOSTILE, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1027:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_zombie_villager_converted, SoundCategory.NEUTRAL, 2.0F,
                        (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F, false);
                break;

            case 1029:
                this.world.playSoundAtBlock(pos, SoundEvents.block_anvil_destroy, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1030:
                this.world.playSoundAtBlock(pos, SoundEvents.block_anvil_use, SoundCategory.BLOCKS, 1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1031:
                this.world.playSoundAtBlock(pos, SoundEvents.block_anvil_land, SoundCategory.BLOCKS, 0.3F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1032:
                this.minecraft.getSoundHandler().playSound(PositionedSoundRecord.getMasterRecord(SoundEvents.block_portal_travel, random.nextFloat() * 0.4F + 0.8F));
                break;

            case 1033:
                this.world.playSoundAtBlock(pos, SoundEvents.block_chorus_flower_grow, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
                break;

            case 1034:
                this.world.playSoundAtBlock(pos, SoundEvents.block_chorus_flower_death, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
                break;

            case 1035:
                this.world.playSoundAtBlock(pos, SoundEvents.block_brewing_stand_brew, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
                break;

            case 1036:
                this.world.playSoundAtBlock(pos, SoundEvents.block_iron_trapdoor_close, SoundCategory.BLOCKS, 1.0F,
                        this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 1037:
                this.world.playSoundAtBlock(pos, SoundEvents.block_iron_trapdoor_open, SoundCategory.BLOCKS, 1.0F,
                        this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 2000:
                // j packs a horizontal offset of -1 to 1 in both its lowest base-3 digit and the
                // next one. For example, j=5 gives k=1 and l=0, so the smoke starts 0.6 along x
                // and moves along x.
                int k = j % 3 - 1;
                int l = j / 3 % 3 - 1;
                double xc = pos.getX() + k * 0.6D + 0.5D;
                double zc = pos.getY() + 0.5D;
                double xd = pos.getZ() + l * 0.6D + 0.5D;

                for (int k1 = 0; k1 < 10; ++k1) {
                    double direction = random.nextDouble() * 0.2D + 0.01D;
                    double pos1 = xc + k * 0.01D + (random.nextDouble() - 0.5D) * l * 0.5D;
                    double pos2 = zc + (random.nextDouble() - 0.5D) * 0.5D;
                    double pos3 = xd + l * 0.01D + (random.nextDouble() - 0.5D) * k * 0.5D;
                    double speedX = k * direction + random.nextGaussian() * 0.01D;
                    double speedY = -0.03D + random.nextGaussian() * 0.01D;
                    double speedZ = l * direction + random.nextGaussian() * 0.01D;
                    this.spawnParticleType(EnumParticleTypes.SMOKE_NORMAL, pos1, pos2, pos3, speedX, speedY, speedZ);
                }

                return;

            case 2001:
                // The low 12 bits of j give the block id and bits 12 to 19 the metadata. For
                // example, j=8193 is id 1 with metadata 2.
                Block block = Block.getBlockById(j & 4095);

                if (block.getDefaultState().getMaterialInfo() != Material.AIR) {
                    ToolProfile soundtype = block.getSoundType();
                    // With the reflected hook present, the sound type comes from the block state
                    // rather than the block's default.
                    if (Reflector.ForgeBlock_getSoundType.exists()) {
                        soundtype = (ToolProfile) Reflector.call(block, Reflector.ForgeBlock_getSoundType,
                                Block.getStateById(j), this.world, pos, null);
                    }
                    this.world.playSoundAtBlock(pos, soundtype.getHeadPart(), SoundCategory.BLOCKS,
                            (soundtype.getWidth() + 1.0F) / 2.0F, soundtype.getHeight() * 0.8F, false);
                }

                this.minecraft.effectRenderer.addBlockDestroyEffects(pos, block.getStateFromMeta(j >> 12 & 255));
                break;

            case 2002:
            case 2007:
                double xcs = pos.getX();
                double zcs = pos.getY();
                double k3 = pos.getZ();

                for (int prevX = 0; prevX < 8; ++prevX) {
                    this.spawnParticleType(EnumParticleTypes.ITEM_CRACK, xcs, zcs, k3, random.nextGaussian() * 0.15D,
                            random.nextDouble() * 0.2D, random.nextGaussian() * 0.15D,
                            Item.getIdFromItem(Items.SPLASH_POTION));
                }

                // j is a packed RGB colour; each 8-bit channel is scaled to 0 to 1 and tints the
                // spell particles.
                float prevY = (float) (j >> 16 & 255) / 255.0F;
                float prevZ = (float) (j >> 8 & 255) / 255.0F;
                float red = (float) (j >> 0 & 255) / 255.0F;
                // Code 2007 uses instant spell particles; 2002 uses regular ones.
                EnumParticleTypes particleTypes0 = i == 2007 ? EnumParticleTypes.SPELL_INSTANT : EnumParticleTypes.SPELL;

                for (int particles = 0; particles < 100; ++particles) {
                    double d7 = random.nextDouble() * 4.0D;
                    double d8 = random.nextDouble() * Math.PI * 2.0D;
                    double x = Math.cos(d8) * d7;
                    double y = 0.01D + random.nextDouble() * 0.5D;
                    double z = Math.sin(d8) * d7;
                    Particle particle = this.spawnParticleOrNull(particleTypes0.getParticleID(),
                            particleTypes0.getShouldIgnoreRange(), xcs + x * 0.1D, zcs + 0.3D, k3 + z * 0.1D, x, y, z);

                    if (particle != null) {
                        // Each particle's colour is darkened randomly to between 75 and 100
                        // percent, and its speed is scaled by its random radius.
                        float f = 0.75F + random.nextFloat() * 0.25F;
                        particle.setRBGColorF(prevY * f, prevZ * f, red * f);
                        particle.multiplyVelocity((float) d7);
                    }
                }

                this.world.playSoundAtBlock(pos, SoundEvents.entity_splash_potion_break, SoundCategory.NEUTRAL, 1.0F,
                        this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 2003:
                double d6 = pos.getX() + 0.5D;
                double d9 = pos.getY();
                double d11 = pos.getZ() + 0.5D;

                for (int l3 = 0; l3 < 8; ++l3) {
                    this.spawnParticleType(EnumParticleTypes.ITEM_CRACK, d6, d9, d11, random.nextGaussian() * 0.15D,
                            random.nextDouble() * 0.2D, random.nextGaussian() * 0.15D,
                            Item.getIdFromItem(Items.ENDER_EYE));
                }

                // Steps of 0.157 radians give 40 angles around a circle of radius 5, each spawning
                // two inward portal particles at different speeds.
                for (double d10 = 0.0D; d10 < (Math.PI * 2D); d10 += 0.15707963267948966D) {
                    this.spawnParticleType(EnumParticleTypes.PORTAL, d6 + Math.cos(d10) * 5.0D, d9 - 0.4D,
                            d11 + Math.sin(d10) * 5.0D, Math.cos(d10) * -5.0D, 0.0D, Math.sin(d10) * -5.0D);
                    this.spawnParticleType(EnumParticleTypes.PORTAL, d6 + Math.cos(d10) * 5.0D, d9 - 0.4D,
                            d11 + Math.sin(d10) * 5.0D, Math.cos(d10) * -7.0D, 0.0D, Math.sin(d10) * -7.0D);
                }

                return;

            case 2004:
                for (int j3 = 0; j3 < 20; ++j3) {
                    // Twenty smoke and flame pairs spawn at random in a 2-block cube around the
                    // block centre.
                    double d2 = pos.getX() + 0.5D + (this.world.rand.nextFloat() - 0.5D) * 2.0D;
                    double d5 = pos.getY() + 0.5D + (this.world.rand.nextFloat() - 0.5D) * 2.0D;
                    double d8 = pos.getZ() + 0.5D + (this.world.rand.nextFloat() - 0.5D) * 2.0D;
                    this.world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, d2, d5, d8, 0.0D, 0.0D, 0.0D);
                    this.world.spawnParticle(EnumParticleTypes.FLAME, d2, d5, d8, 0.0D, 0.0D, 0.0D);
                }

                return;

            case 2005:
                BoneMealItem.spawnBoneMealParticles(this.world, pos, j);
                break;

            case 2006:
                // Two hundred dragon breath particles spawn with random directions and speeds up
                // to 4, then the explosion sound plays.
                for (int i1 = 0; i1 < 200; ++i1) {
                    float f11 = random.nextFloat() * 4.0F;
                    float f = random.nextFloat() * ((float) Math.PI * 2F);
                    double d13 = MathHelper.cos(f) * f11;
                    double d15 = 0.01D + random.nextDouble() * 0.5D;
                    double d17 = MathHelper.sin(f) * f11;
                    Particle particle1 = this.spawnParticleOrNull(EnumParticleTypes.DRAGON_BREATH.getParticleID(),
                            false, pos.getX() + d13 * 0.1D, pos.getY() + 0.3D, pos.getZ() + d17 * 0.1D, d13, d15,
                            d17);

                    if (particle1 != null) {
                        particle1.multiplyVelocity(f11);
                    }
                }

                this.world.playSoundAtBlock(pos, SoundEvents.entity_enderdragon_fireball_explode, SoundCategory.HOSTILE,
                        1.0F, this.world.rand.nextFloat() * 0.1F + 0.9F, false);
                break;

            case 3000:
                // Forced particles ignore range and settings filters, then the gateway sound
                // plays.
                this.world.spawnParticleForced(EnumParticleTypes.EXPLOSION_HUGE, true,
                        (double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D, (double) pos.getZ() + 0.5D, 0.0D,
                        0.0D, 0.0D);
                this.world.playSoundAtBlock(pos, SoundEvents.block_end_gateway_spawn, SoundCategory.BLOCKS,
                        10.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F, false);
                break;

            case 3001:
                this.world.playSoundAtBlock(pos, SoundEvents.entity_enderdragon_growl, SoundCategory.HOSTILE, 64.0F,
                        0.8F + this.world.rand.nextFloat() * 0.3F, false);
        }
    }

    @Override
    public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {
        if (progress >= 0 && progress < 10) {
            EntityTrackerEntry destroyBlockInt = this.destroyingBlocks.get(breakerId);

            if (destroyBlockInt == null || destroyBlockInt.getLocation().getX() != pos.getX() || destroyBlockInt.getLocation().getY() != pos.getY() || destroyBlockInt.getLocation().getZ() != pos.getZ()) {
                destroyBlockInt = new EntityTrackerEntry(breakerId, pos);
                this.destroyingBlocks.put(breakerId, destroyBlockInt);
            }

            destroyBlockInt.setLevel(progress);
            destroyBlockInt.setValue(this.ticks);
        } else {
            this.destroyingBlocks.remove(breakerId);
        }
    }

    /**
     * True when no chunk waits in the pending set and the dispatcher reports itself idle.
     */
    public boolean isRenderFinished() { return chunksToUpdate.isEmpty() && renderListDispatcher.isIdle(); }

    public void markRenderDirty() { renderDirty = true; }

    public void resetCloudRenderer() { cloudRenderer.reset(); }

    public int getChunkCount() { return viewFrustum.renderChunks.length; }

    public int getRenderInfoCount() { return renderInfos.size(); }

    public int getEntitiesRendered() { return entityCountRendered; }

    public int getBlockEntitiesRendered() { return blockEntityCountRendered; }

    private ChunkProvider lastChunkProvider = null;
    private Long2ObjectMap<Chunk> chunkMapping = null;
    private int lastChunkMappingSize = 0;
    /**
     * Returns the number of chunks loaded by the client chunk provider, or 0 without a world or
     * provider. The provider's map is fetched by reflection once per provider instance and cached,
     * so later calls only read its size.
     */
    public int getChunkMappingSize()
    {
        if (world == null)
        {
            return 0;
        }
        else
        {
            ChunkProvider chunkProvider = world.getChunkProvider();
            if (chunkProvider == null)
                return 0;

            if (chunkProvider != lastChunkProvider)
            {
                lastChunkProvider = chunkProvider;
                chunkMapping = (Long2ObjectMap<Chunk>) Reflector.getFieldValue(chunkProvider, Reflector.ChunkProviderClient_chunkMapping);
            }

            return chunkMapping == null ? 0 : chunkMapping.size();
        }
    }

    public int getChunksToRebuildCount() { return chunksToUpdate.size(); }

    public ChunkRender getChunkAt(BlockPos pos) { return viewFrustum.getChunk(pos); }

    public MultiplayerWorld getWorld() { return world; }

    /**
     * Removals run before additions, so a block entity present in both collections ends up in the
     * set.
     */
    public void updateTileEntities(Collection<BlockEntity> tileEntitiesToRemove, Collection<BlockEntity> tileEntitiesToAdd) {
        synchronized (this.globalTileEntities) {
            this.globalTileEntities.removeAll(tileEntitiesToRemove);
            this.globalTileEntities.addAll(tileEntitiesToAdd);
        }
    }

    /**
     * Shared pool of reusable render infos for every instance. loadRenderers empties it.
     */
    static Deque<FacingState> renderInfoPool = new ArrayDeque<>();

    /**
     * Takes the most recently pooled entry, or creates one, and sets it to the new chunk,
     * direction and flags. It is marked locked so releaseRenderInfo will take it back.
     */
    private FacingState obtainRenderInfo(ChunkRender renderChunk, Direction facing, int flags) {
        FacingState RenderInfo;

        if (renderInfoPool.isEmpty()) {
            RenderInfo = new FacingState(renderChunk, facing, flags);
        } else {
            RenderInfo = renderInfoPool.pollLast();
            RenderInfo.reset(renderChunk, facing, flags);
        }

        RenderInfo.locked = true;
        return RenderInfo;
    }

    /**
     * Only entries marked locked are pooled; entries created directly with new are left to the
     * garbage collector.
     */
    private void releaseRenderInfo(FacingState renderInfo) {
        if (renderInfo.locked) {
            renderInfoPool.add(renderInfo);
        }
    }

}
