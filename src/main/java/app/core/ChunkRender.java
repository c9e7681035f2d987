/*
 * Manages one 16×16×16 render section: its position, cached neighbours, per-layer GPU buffers and
 * compiled render state. scheduleRebuild and scheduleResort create a ChunkBuildTask under
 * chunkLock, first finishing any earlier unfinished task. A worker then runs rebuildChunk, which
 * reads every block through a cache with a one-block margin, fills the task's per-layer builders,
 * computes visibility, and reports changes in globally rendered tile entities to the RenderGlobal
 * listener. setPosition resets the section when it moves and recomputes the bounding box,
 * neighbour origins and model-view matrix. The needsUpdate flags record pending rebuild requests
 * until resetFlags clears them.
 */
package app.core;

import com.google.common.collect.Sets;

import java.nio.FloatBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import optifine.BlockPosM;
import optifine.ChunkCacheOF;
import optifine.Config;
import optifine.Reflector;
import optifine.ReflectorForge;
import optifine.RenderEnv;

import ru.justnanix.bebraware.client.event.EventManager;

import shadersmod.client.SVertexBuilder;

public class ChunkRender
{
    private World world;
    private final RenderGlobal listener;
    /**
     * Counts rebuilds whose cache held any blocks, across all instances.
     */
    public static int renderCount;
    /**
     * Starts as the shared INSTANCE placeholder until a build's result is assigned; reset returns
     * it there.
     */
    public RenderStateManager compiled = RenderStateManager.INSTANCE;
    /**
     * Guards compileTask and tileEntities; being reentrant lets scheduleRebuild call
     * cancelCompileTask while already holding it.
     */
    private final ReentrantLock chunkLock = new ReentrantLock();
    private final ReentrantLock compiledLock = new ReentrantLock();
    private ChunkBuildTask compileTask;
    private final Set<BlockEntity> tileEntities = Sets.newHashSet();
    private final int index;
    /**
     * Holds the 16 floats of a 4×4 matrix captured by setupViewMatrix.
     */
    private final FloatBuffer modelViewBuffer = BufferUtil.createDirectFloatBuffer(16);
    /**
     * Has one holder per render layer, created only when VBOs are in use and otherwise left null.
     */
    private final BufferHolder[] buffers = new BufferHolder[BlockRenderLayer.values().length];
    public AxisAlignedBox boundingBox;
    /**
     * -1 makes the first updateFrame call with any non-negative frame return true.
     */
    private int renderFrame = -1;
    private boolean needsUpdate = true;
    /**
     * The -1 sentinel makes the first setPosition call reset and set everything up, unless it is
     * called with (-1, -1, -1).
     */
    private final MutableBlockPos position = new MutableBlockPos(-1, -1, -1);
    /**
     * Holds, per direction, the origin of the adjacent section.
     */
    private final MutableBlockPos[] layerPositions = new MutableBlockPos[6];
    private boolean updateImmediately;
    private static BlockRenderLayer[] layers = BlockRenderLayer.values();
    /**
     * Reused for every block instead of allocating a one-element array each time.
     */
    private BlockRenderLayer[] singleLayer = new BlockRenderLayer[1];
    /**
     * Read once at construction, so a later change to the setting does not affect this section.
     */
    private boolean mipmaps = Config.isMipmaps();
    private boolean noBetterFoliage = !Reflector.BetterFoliageClient.exists();
    private boolean tileEntityPending = false;
    /**
     * Filled lazily by getNeighbour and cleared whenever the position changes.
     */
    private ChunkRender[] neighbours = new ChunkRender[6];
    private Chunk chunk;

    public ChunkRender(World world, RenderGlobal renderGlobal, int index)
    {
        for (int i = 0; i < this.layerPositions.length; ++i)
        {
            this.layerPositions[i] = new MutableBlockPos();
        }

        this.world = world;
        this.listener = renderGlobal;
        this.index = index;

        if (OpenGlHelper.useVbo())
        {
            for (int i = 0; i < BlockRenderLayer.values().length; ++i)
            {
                this.buffers[i] = new BufferHolder(DefaultVertexFormats.blockVertexFormat);
            }
        }
    }

    /**
     * Returns true only for the first call with a given frame number, so each section is handled
     * at most once per frame.
     */
    public boolean updateFrame(int frame)
    {
        if (this.renderFrame == frame)
        {
            return false;
        }
        else
        {
            this.renderFrame = frame;
            return true;
        }
    }

    public BufferHolder getBuffer(int layer)
    {
        return this.buffers[layer];
    }

    public void setPosition(int x, int y, int z)
    {
        // Setup runs only when the coordinates change, but the event below fires on every call.
        if (x != this.position.getX() || y != this.position.getY() || z != this.position.getZ())
        {
            this.reset();
            this.position.setPos(x, y, z);
            this.boundingBox = new AxisAlignedBox(x, y, z, x + 16, y + 16, z + 16);

            for (Direction facing : Direction.BY_ID)
            {
                // Each neighbour origin is the position moved 16 blocks. For example, (32,0,16)
                // moved EAST gives (48,0,16).
                this.layerPositions[facing.ordinal()].setFrom(this.position).move(facing, 16);
                this.neighbours[facing.ordinal()] = null;
            }

            this.chunk = null;
            this.setupViewMatrix();
        }

        PositionedBlockHolder event = new PositionedBlockHolder(this, new BlockPos(x, y, z));
        EventManager.call(event);
    }

    public void renderTranslucent(float x, float y, float z, ChunkBuildTask task)
    {
        // Sorts translucent geometry again using the vertex state saved by an earlier build, and
        // does nothing if no state was saved.
        RenderStateManager compiled = task.getResult();

        if (compiled.getActiveShader() != null && !compiled.isEnabled(BlockRenderLayer.TRANSLUCENT))
        {
            BufferBuilder buffer = task.getCompiledChunk().getBuffer(BlockRenderLayer.TRANSLUCENT);
            this.beginBuffer(buffer, this.position);
            // The saved state is reloaded into the buffer, and uploadLayer then sorts it for the
            // new camera position.
            buffer.restoreState(compiled.getActiveShader());
            this.uploadLayer(BlockRenderLayer.TRANSLUCENT, x, y, z, buffer, compiled);
        }
    }

    public void rebuildChunk(float x, float y, float z, ChunkBuildTask task)
    {
        RenderStateManager compiled = new RenderStateManager();
        int i = 1;
        BlockPos start = this.position;
        BlockPos end = start.addInt(15, 15, 15);
        // Under the task lock, a task that is no longer COMPILING makes the method return before
        // building anything. Otherwise the new state is attached as the task's result before any
        // geometry is written.
        task.getLock().lock();

        try
        {
            if (task.getState() != JobState.COMPILING)
            {
                return;
            }

            task.setResult(compiled);
        }
        finally
        {
            task.getLock().unlock();
        }

        VisibilityGraph visGraph = new VisibilityGraph();
        HashSet currentTileEntities = Sets.newHashSet();

        // A destroyed section has no world, so it builds nothing and leaves its tile-entity set
        // unchanged.
        if (this.world == null)
        {
            return;
        }

        ChunkCacheOF cache = this.createChunkCache();

        // An empty cache skips tessellation, but visibility and the tile-entity diff below still
        // run, so a section that became empty drops its global tile entities.
        if (!cache.isEmpty())
        {
            ++renderCount;
            cache.renderStart();
            boolean[] layerUsed = new boolean[layers.length];
            BlockRendererDispatcher dispatcher = Minecraft.getMinecraft().getBlockRendererDispatcher();
            // Both hook lookups are done once per rebuild instead of once per block.
            boolean hasCanRenderInLayer = Reflector.ForgeBlock_canRenderInLayer.exists();
            boolean hasSetRenderLayer = Reflector.ForgeHooksClient_setRenderLayer.exists();

            for (Object posObj : BlockPosM.getAllInBoxMutable(start, end))
            {
                BlockPosM pos = (BlockPosM)posObj;
                BlockState state = cache.getBlockState(pos);
                Block block = state.getBlock();

                // Blocks with solid sides are marked as occluding in the visibility graph.
                if (state.isSideSolid())
                {
                    visGraph.markOccluded(pos);
                }

                if (ReflectorForge.blockHasTileEntity(state))
                {
                    BlockEntity tileEntity = cache.getTileEntity(pos, UpdateMode.CHECK);

                    if (tileEntity != null)
                    {
                        TileEntityRenderer<BlockEntity> renderer = BlockEntityRenderDispatcher.INSTANCE.getRendererFor(tileEntity);

                        if (renderer != null)
                        {
                            // Global renderers are tracked here and handed to the listener. All
                            // other tile entities with a renderer are attached to this build's
                            // compiled state.
                            if (renderer.isGlobalRenderer(tileEntity))
                            {
                                currentTileEntities.add(tileEntity);
                            }
                            else
                            {
                                compiled.addListener(tileEntity);
                            }
                        }
                    }
                }

                BlockRenderLayer[] renderLayers;

                // With the per-layer hook, every layer is offered and the hook decides. Without
                // it, only the block's own layer is used, written into the reused one-element
                // array.
                if (hasCanRenderInLayer)
                {
                    renderLayers = layers;
                }
                else
                {
                    renderLayers = this.singleLayer;
                    renderLayers[0] = block.getRenderLayer();
                }

                for (int j = 0; j < renderLayers.length; ++j)
                {
                    BlockRenderLayer layer = renderLayers[j];
                    boolean canRender;

                    if (!hasCanRenderInLayer || (canRender = Reflector.callBoolean(block, Reflector.ForgeBlock_canRenderInLayer, new Object[] {state, layer})))
                    {
                        if (hasSetRenderLayer)
                        {
                            // The current layer is published to the hook before rendering and
                            // cleared to null after each block.
                            Reflector.callVoid(Reflector.ForgeHooksClient_setRenderLayer, new Object[] {layer});
                        }

                        if (this.noBetterFoliage)
                        {
                            // Cutout layers are remapped to match the mipmap setting.
                            layer = this.getRenderLayer(block, layer);
                        }

                        int layerIndex = layer.ordinal();

                        // Blocks whose default state is invisible are skipped.
                        if (block.getDefaultState().getRenderType() != EnumBlockRenderType.INVISIBLE)
                        {
                            BufferBuilder builder = task.getCompiledChunk().getBufferByIndex(layerIndex);
                            builder.setBlockLayer(layer);
                            RenderEnv renderEnv = builder.getRenderEnv(cache, state, pos);
                            renderEnv.setRegionRenderCacheBuilder(task.getCompiledChunk());

                            // The first block drawn into a layer starts that layer's builder, with
                            // an offset that makes vertices relative to the section.
                            if (!compiled.isFlagged(layer))
                            {
                                compiled.setFlagged(layer);
                                this.beginBuffer(builder, this.position);
                            }

                            // The OR keeps a layer marked as used once any block has drawn into
                            // it.
                            layerUsed[layerIndex] |= dispatcher.renderBlock(state, pos, cache, builder);

                            // Overlay rendering can start other layers' builders, so those layers
                            // are marked started and used so that the loop below finishes them.
                            if (renderEnv.isOverlaysRendered())
                            {
                                this.collectLayers(task.getCompiledChunk(), compiled, layerUsed);
                                renderEnv.setOverlaysRendered(false);
                            }
                        }
                    }
                }

                if (hasSetRenderLayer)
                {
                    Reflector.callVoid(Reflector.ForgeHooksClient_setRenderLayer, new Object[] {null});
                }
            }

            // After all blocks, layers that produced geometry are passed to disable. Every started
            // layer gets its normals computed when shaders are on, and is then finished by
            // uploadLayer.
            for (BlockRenderLayer layer : layers)
            {
                if (layerUsed[layer.ordinal()])
                {
                    compiled.disable(layer);
                }

                if (compiled.isFlagged(layer))
                {
                    if (Config.isShaders())
                    {
                        SVertexBuilder.calcNormalChunkLayer(task.getCompiledChunk().getBuffer(layer));
                    }

                    this.uploadLayer(layer, x, y, z, task.getCompiledChunk().getBuffer(layer), compiled);
                }
            }

            cache.renderFinish();
        }

        compiled.setComparator(visGraph.computeVisibleFaces());
        this.chunkLock.lock();

        try
        {
            // The difference is taken against the previous set. For example, previous {A,B} and
            // current {B,C} give added {C} and removed {A}, and only these are sent to the
            // listener.
            Set<BlockEntity> added = Sets.newHashSet(currentTileEntities);
            Set<BlockEntity> removed = Sets.newHashSet(this.tileEntities);
            added.removeAll(this.tileEntities);
            removed.removeAll(currentTileEntities);
            this.tileEntities.clear();
            this.tileEntities.addAll(currentTileEntities);
            this.listener.updateTileEntities(removed, added);
        }
        finally
        {
            this.chunkLock.unlock();
        }
    }

    protected void cancelCompileTask()
    {
        this.chunkLock.lock();

        try
        {
            // A task that is not DONE is finished and dropped, so at most one task is kept per
            // section.
            if (this.compileTask != null && this.compileTask.getState() != JobState.DONE)
            {
                this.compileTask.finish();
                this.compileTask = null;
            }
        }
        finally
        {
            this.chunkLock.unlock();
        }
    }

    public ReentrantLock getLock()
    {
        return this.chunkLock;
    }

    public ChunkBuildTask scheduleRebuild()
    {
        this.chunkLock.lock();
        ChunkBuildTask freeRunnable;

        try
        {
            this.cancelCompileTask();
            // The new task's priority is the squared distance from the player to the section
            // centre.
            this.compileTask = new ChunkBuildTask(this, ChunkUpdateType.REBUILD_CHUNK, this.getDistanceSq());
            this.noopHook();
            freeRunnable = this.compileTask;
        }
        finally
        {
            this.chunkLock.unlock();
        }

        return freeRunnable;
    }

    private void noopHook()
    {
        int value = 1;
    }

    @Nullable
    public ChunkBuildTask scheduleResort()
    {
        this.chunkLock.lock();
        ChunkBuildTask freeRunnable;

        try
        {
            ChunkBuildTask pending = null;

            // If a task is still PENDING, it is kept and null is returned, so no second task is
            // queued.
            if (this.compileTask != null && this.compileTask.getState() == JobState.PENDING)
            {
                freeRunnable = pending;
                return freeRunnable;
            }

            if (this.compileTask != null && this.compileTask.getState() != JobState.DONE)
            {
                this.compileTask.finish();
                this.compileTask = null;
            }

            this.compileTask = new ChunkBuildTask(this, ChunkUpdateType.RESORT_TRANSPARENCY, this.getDistanceSq());
            // The resort task carries the current compiled state, which renderTranslucent later
            // reads as its result.
            this.compileTask.setResult(this.compiled);
            pending = this.compileTask;
            freeRunnable = pending;
        }
        finally
        {
            this.chunkLock.unlock();
        }

        return freeRunnable;
    }

    protected double getDistanceSq()
    {
        // Measures from the section centre, which is the box minimum plus 8. For a box at
        // (16,64,0) and a player at (24,72,8), the result is 0. setPosition must have set
        // boundingBox first.
        ClientPlayer player = Minecraft.getMinecraft().player;
        double dx = this.boundingBox.minX + 8.0D - player.posX;
        double dy = this.boundingBox.minY + 8.0D - player.posY;
        double dz = this.boundingBox.minZ + 8.0D - player.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    private void beginBuffer(BufferBuilder buffer, BlockPos pos)
    {
        // Mode 7 is quads. The negative offset makes vertices relative to the section, so a block
        // at (35,70,18) in the section at (32,64,16) is written at (3,6,2).
        buffer.begin(7, DefaultVertexFormats.blockVertexFormat);
        buffer.setOffset(-pos.getX(), -pos.getY(), -pos.getZ());
    }

    private void uploadLayer(BlockRenderLayer layer, float x, float y, float z, BufferBuilder buffer, RenderStateManager compiled)
    {
        // For translucent geometry, quads are sorted by camera position and the builder state is
        // saved, so that later resorts can reuse it.
        if (layer == BlockRenderLayer.TRANSLUCENT && !compiled.isEnabled(layer))
        {
            buffer.sortQuads(x, y, z);
            compiled.setActiveShader(buffer.build());
        }

        buffer.finish();
    }

    private void setupViewMatrix()
    {
        // Between the push and the pop, a matrix is built that scales about the section centre
        // (8,8,8) by a factor just above one. The matrix is read out as the model-view matrix
        // (2982), and the GL stack is left unchanged.
        GlStateManager.pushMatrix();
        GlStateManager.loadIdentity();
        float epsilon = 1.000001F;
        GlStateManager.translate(-8.0F, -8.0F, -8.0F);
        GlStateManager.scale(1.000001F, 1.000001F, 1.000001F);
        GlStateManager.translate(8.0F, 8.0F, 8.0F);
        GlStateManager.getFloat(2982, this.modelViewBuffer);
        GlStateManager.popMatrix();
    }

    public void restoreModelView()
    {
        // Multiplies the stored matrix onto the current one.
        GlStateManager.multMatrix(this.modelViewBuffer);
    }

    public RenderStateManager getCompiled()
    {
        return this.compiled;
    }

    public void setCompiled(RenderStateManager compiled)
    {
        this.compiledLock.lock();

        try
        {
            this.compiled = compiled;
        }
        finally
        {
            this.compiledLock.unlock();
        }
    }

    /**
     * Drops any unfinished task and goes back to the placeholder state.
     */
    public void reset()
    {
        this.cancelCompileTask();
        this.compiled = RenderStateManager.INSTANCE;
    }

    public void destroy()
    {
        this.reset();
        // A null world makes any later rebuildChunk return early. Only buffers that were created
        // are deleted.
        this.world = null;

        for (int i = 0; i < BlockRenderLayer.values().length; ++i)
        {
            if (this.buffers[i] != null)
            {
                this.buffers[i].deleteGlBuffers();
            }
        }
    }

    public BlockPos getPosition()
    {
        return this.position;
    }

    public void setNeedsUpdate(boolean immediate)
    {
        // The immediate flag stays set while an update is pending. For example,
        // setNeedsUpdate(true) followed by setNeedsUpdate(false) still leaves it immediate until
        // resetFlags runs.
        if (this.needsUpdate)
        {
            immediate |= this.updateImmediately;
        }

        this.needsUpdate = true;
        this.updateImmediately = immediate;

        // In a multiplayer world where the player is acting, the request is also flagged as
        // tile-entity pending.
        if (this.checkWorldUpdating())
        {
            this.tileEntityPending = true;
        }
    }

    public void resetFlags()
    {
        this.needsUpdate = false;
        this.updateImmediately = false;
        this.tileEntityPending = false;
    }

    public boolean isNeedsUpdate()
    {
        return this.needsUpdate;
    }

    public boolean isUpdateImmediately()
    {
        // Immediate only counts while an update is pending.
        return this.needsUpdate && this.updateImmediately;
    }

    public BlockPos getLayerPosition(Direction facing)
    {
        return this.layerPositions[facing.ordinal()];
    }

    public World getWorld()
    {
        return this.world;
    }

    private boolean checkWorldUpdating()
    {
        if (this.world instanceof MultiplayerWorld)
        {
            MultiplayerWorld mpWorld = (MultiplayerWorld)this.world;
            return mpWorld.isPlayerActing();
        }
        else
        {
            return false;
        }
    }

    public boolean hasTileEntityPending()
    {
        return this.tileEntityPending;
    }

    private BlockRenderLayer getRenderLayer(Block block, BlockRenderLayer layer)
    {
        // With mipmaps on, CUTOUT becomes CUTOUT_MIPPED except for the two block types checked.
        // With mipmaps off, CUTOUT_MIPPED becomes CUTOUT. All other layers are returned as they
        // are.
        if (this.mipmaps)
        {
            if (layer == BlockRenderLayer.CUTOUT)
            {
                if (block instanceof RedstoneWire2)
                {
                    return layer;
                }

                if (block instanceof GrowingPlantBlock)
                {
                    return layer;
                }

                return BlockRenderLayer.CUTOUT_MIPPED;
            }
        }
        else if (layer == BlockRenderLayer.CUTOUT_MIPPED)
        {
            return BlockRenderLayer.CUTOUT;
        }

        return layer;
    }

    /**
     * Only the two cutout layers and the translucent layer are checked for builders that an
     * overlay started.
     */
    private void collectLayers(RenderTypeBuffers renderTypeBuffers, RenderStateManager compiled, boolean[] layerUsed)
    {
        this.addLayerIfUsed(BlockRenderLayer.CUTOUT, renderTypeBuffers, compiled, layerUsed);
        this.addLayerIfUsed(BlockRenderLayer.CUTOUT_MIPPED, renderTypeBuffers, compiled, layerUsed);
        this.addLayerIfUsed(BlockRenderLayer.TRANSLUCENT, renderTypeBuffers, compiled, layerUsed);
    }

    private void addLayerIfUsed(BlockRenderLayer layer, RenderTypeBuffers renderTypeBuffers, RenderStateManager compiled, boolean[] layerUsed)
    {
        BufferBuilder buffer = renderTypeBuffers.getBuffer(layer);

        if (buffer.isBuilding())
        {
            compiled.setFlagged(layer);
            layerUsed[layer.ordinal()] = true;
        }
    }

    private ChunkCacheOF createChunkCache()
    {
        // The region extends one block past each side of the section, from -1 to +16, so blocks at
        // the edges can read their neighbours. An optional hook sees the region before it is
        // wrapped in the cache.
        BlockPos start = this.position.addInt(-1, -1, -1);
        ChunkRegionView region = this.createRegionCache(this.world, start, this.position.addInt(16, 16, 16), 1);

        if (Reflector.MinecraftForgeClient_onRebuildChunk.exists())
        {
            Reflector.call(Reflector.MinecraftForgeClient_onRebuildChunk, new Object[] {this.world, this.position, region});
        }

        ChunkCacheOF cache = new ChunkCacheOF(region, start, 1);
        return cache;
    }

    public ChunkRender getNeighbour(RenderChunkArray chunkArray, Direction facing)
    {
        ChunkRender neighbour = this.neighbours[facing.ordinal()];

        // A missing neighbour is looked up from its stored origin and cached. A null result is not
        // cached, so it is looked up again next time.
        if (neighbour == null)
        {
            BlockPos pos = this.getLayerPosition(facing);
            neighbour = chunkArray.getChunk(pos);
            this.neighbours[facing.ordinal()] = neighbour;
        }

        return neighbour;
    }

    public Chunk getChunk(World world)
    {
        // The cached chunk is reused only while it is still loaded; otherwise it is fetched again
        // from the given world.
        if (this.chunk != null && this.chunk.isLoaded())
        {
            return this.chunk;
        }
        else
        {
            this.chunk = world.getChunk(this.getPosition());
            return this.chunk;
        }
    }

    protected ChunkRegionView createRegionCache(World world, BlockPos start, BlockPos end, int margin)
    {
        return new ChunkRegionView(world, start, end, margin);
    }
}
