/*
 * Links each map stack to per-world saved map data through the key "map_" plus the stack's damage
 * value. createMap, getOrCreateMapData, scaleMap and copyMap allocate new ids from the world's
 * "map" counter and register data under that key, while getMapData only looks it up. On the
 * server, onUpdate refreshes player icons every tick and, while the map is held, updateMapData
 * samples chunk columns around the holder into the 128×128 colors array, marking changed pixels
 * dirty. updateMapTerrain paints a coarse ocean and coastline view from biome heights, and
 * onCreated uses tag markers on a crafted stack to trigger a rescale or a copy onto a fresh id.
 */
package app.core;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class MapItem extends TileEntityBlock
{
    /**
     * Subtypes are enabled because the stack's damage value is used as the id of its map data.
     */
    protected MapItem()
    {
        this.setHasSubtypes(true);
    }

    /**
     * Stores a freshly allocated id as the stack's damage, registers new data under map_<id>, then
     * sets the scale, the grid-aligned center from the given world position, the dimension id and
     * both tracking flags before enabling it.
     */
    public static ItemStack createMap(World worldIn, double worldX, double worldZ, byte scale, boolean trackingPosition, boolean unlimitedTracking)
    {
        ItemStack itemstack = new ItemStack(Items.FILLED_MAP, 1, worldIn.getUniqueDataId("map"));
        String mapName = "map_" + itemstack.getDamage();
        MapItemSavedData mapitemsaveddata = new MapItemSavedData(mapName);
        worldIn.putMapData(mapName, mapitemsaveddata);
        mapitemsaveddata.scale = scale;
        mapitemsaveddata.alignToGrid(worldX, worldZ, mapitemsaveddata.scale);
        mapitemsaveddata.dimension = (byte)worldIn.dimension.getType().getId();
        mapitemsaveddata.trackingPosition = trackingPosition;
        mapitemsaveddata.unlimitedTracking = unlimitedTracking;
        mapitemsaveddata.enable();
        return itemstack;
    }

    @Nullable
    public static MapItemSavedData getMapData(int mapName, World worldIn)
    {
        // Uses the same map_<id> key as the other methods and returns whatever the world's
        // loadData gives, so an unknown id yields null.
        String name = "map_" + mapName;
        return (MapItemSavedData)worldIn.loadData(MapItemSavedData.class, name);
    }

    @Nullable
    public MapItemSavedData getOrCreateMapData(ItemStack stack, World worldIn)
    {
        String mapName = "map_" + stack.getDamage();
        MapItemSavedData mapitemsaveddata = (MapItemSavedData)worldIn.loadData(MapItemSavedData.class, mapName);

        // On the client, missing data stays null. On the server, the stack is rebound to a
        // brand-new id, replacing its old damage value, and fresh data is created for it.
        if (mapitemsaveddata == null && !worldIn.isRemote)
        {
            stack.setDamageValue(worldIn.getUniqueDataId("map"));
            mapName = "map_" + stack.getDamage();
            mapitemsaveddata = new MapItemSavedData(mapName);
            // Scale 3 means 8 blocks per pixel, and the center is snapped to the grid cell
            // containing the world spawn.
            mapitemsaveddata.scale = 3;
            mapitemsaveddata.alignToGrid(worldIn.getLevelData().getSpawnX(), worldIn.getLevelData().getSpawnZ(), mapitemsaveddata.scale);
            mapitemsaveddata.dimension = (byte)worldIn.dimension.getType().getId();
            mapitemsaveddata.enable();
            worldIn.putMapData(mapName, mapitemsaveddata);
        }

        return mapitemsaveddata;
    }

    public void updateMapData(World worldIn, Entity viewer, MapItemSavedData data)
    {
        // Only player viewers standing in the map's own dimension redraw anything, so other
        // entities and dimensions leave the colors untouched.
        if (worldIn.dimension.getType().getId() == data.dimension && viewer instanceof AbstractPlayer)
        {
            int blocksPerPixel = 1 << data.scale;
            int centerX = data.centerX;
            int centerZ = data.centerZ;
            // The viewer's pixel is its block offset from the center divided by blocks per pixel,
            // shifted so the center lands at pixel 64. For example, at scale 2 a viewer 40 blocks
            // past centerX gives 40 / 4 + 64 = 74. Integer division truncates toward zero, so an
            // offset of -5 gives -1, not -2.
            int viewerPixelX = MathHelper.floor(viewer.posX - (double)centerX) / blocksPerPixel + 64;
            int viewerPixelZ = MathHelper.floor(viewer.posZ - (double)centerZ) / blocksPerPixel + 64;
            // The drawing radius in pixels shrinks as the scale grows: scale 0 gives 128 and scale
            // 3 gives 16, and the Nether branch halves these values.
            int radius = 128 / blocksPerPixel;

            if (worldIn.dimension.isNether())
            {
                radius /= 2;
            }

            MapItemSavedData.PlayerTracker tracker = data.getOrCreateTracker((AbstractPlayer)viewer);
            // The per-player counter advances on every call, and its low four bits choose which
            // columns are redrawn on this call.
            ++tracker.updateCounter;
            boolean changed = false;

            for (int pixelX = viewerPixelX - radius + 1; pixelX < viewerPixelX + radius; ++pixelX)
            {
                // A column is redrawn when its low four bits match the counter, so each column
                // comes round once every 16 calls. A column is also redrawn right after a column
                // that changed any pixel, which lets visible changes spread across neighbouring
                // columns sooner.
                if ((pixelX & 15) == (tracker.updateCounter & 15) || changed)
                {
                    changed = false;
                    double previousHeight = 0.0D;

                    // The loop starts one row above the circle, and row -1 is accepted by the
                    // bounds test below. That extra row only seeds previousHeight for shading,
                    // because the write test requires pixelZ >= 0.
                    for (int pixelZ = viewerPixelZ - radius - 1; pixelZ < viewerPixelZ + radius; ++pixelZ)
                    {
                        if (pixelX >= 0 && pixelZ >= -1 && pixelX < 128 && pixelZ < 128)
                        {
                            int dx = pixelX - viewerPixelX;
                            int dz = pixelZ - viewerPixelZ;
                            // Pixels within about two pixels of the circle's rim are marked for
                            // checkerboard dithering when written.
                            boolean nearEdge = dx * dx + dz * dz > (radius - 2) * (radius - 2);
                            // The sample origin is aligned to multiples of blocksPerPixel. For
                            // example, with centerX 64 and scale 3, pixel 64 maps to (8 + 0) * 8 =
                            // 64 and pixel 65 maps to 72.
                            int blockX = (centerX / blocksPerPixel + pixelX - 64) * blocksPerPixel;
                            int blockZ = (centerZ / blocksPerPixel + pixelZ - 64) * blocksPerPixel;
                            Multiset<MapColor> multiset = HashMultiset.create();
                            Chunk chunk = worldIn.getChunk(new BlockPos(blockX, 0, blockZ));

                            // Pixels whose chunk reports empty are skipped entirely and keep their
                            // old color.
                            if (!chunk.isEmpty())
                            {
                                // For scales 0 to 4, blockX is a multiple of a blocksPerPixel that
                                // divides 16, so localX plus any offset below stays within 0..15.
                                // All samples for this pixel therefore come from this one chunk.
                                int localX = blockX & 15;
                                int localZ = blockZ & 15;
                                int waterDepth = 0;
                                double averageHeight = 0.0D;

                                if (worldIn.dimension.isNether())
                                {
                                    // Nether maps show a pseudo-random dirt/stone pattern instead of terrain
                                    int noise = blockX + blockZ * 231871;
                                    noise = noise * noise * 31287121 + noise * 11;

                                    if ((noise >> 20 & 1) == 0)
                                    {
                                        multiset.add(Blocks.DIRT.getDefaultState().withValue(DirtBlock.VARIANT, DirtVariant.DIRT).getMapColor(worldIn, BlockPos.ZERO), 10);
                                    }
                                    else
                                    {
                                        multiset.add(Blocks.STONE.getDefaultState().withValue(StoneBlock.VARIANT, StoneVariant.STONE).getMapColor(worldIn, BlockPos.ZERO), 100);
                                    }

                                    averageHeight = 100.0D;
                                }
                                else
                                {
                                    // Outside the Nether, every block column in the blocksPerPixel
                                    // × blocksPerPixel square is sampled, and each sample adds one
                                    // color vote.
                                    MutableBlockPos mutablePos = new MutableBlockPos();

                                    for (int offsetX = 0; offsetX < blocksPerPixel; ++offsetX)
                                    {
                                        for (int offsetZ = 0; offsetZ < blocksPerPixel; ++offsetZ)
                                        {
                                            // One is added because the loop below decrements
                                            // before reading, so the first block examined is at
                                            // the chunk's height value.
                                            int height = chunk.getHeightValue(offsetX + localX, offsetZ + localZ) + 1;
                                            BlockState state = Blocks.AIR.getDefaultState();

                                            // When the height value is 0, the column counts as
                                            // bedrock at height 1 and no blocks are scanned.
                                            if (height > 1)
                                            {
                                                do
                                                {
                                                    --height;
                                                    state = chunk.getBlockState(offsetX + localX, height, offsetZ + localZ);
                                                    mutablePos.setPos((chunk.x << 4) + offsetX + localX, height, (chunk.z << 4) + offsetZ + localZ);
                                                }
                                                while (state.getMapColor(worldIn, mutablePos) == MapColor.TRANSPARENT && height > 0);

                                                // Counts the blocks below a liquid surface block down
                                                // to and including the first non-liquid one, stopping
                                                // at y 0.
                                                if (height > 0 && state.getMaterialInfo().isLiquid())
                                                {
                                                    int depthY = height - 1;

                                                    while (true)
                                                    {
                                                        BlockState below = chunk.getBlockState(offsetX + localX, depthY--, offsetZ + localZ);
                                                        ++waterDepth;

                                                        if (depthY <= 0 || !below.getMaterialInfo().isLiquid())
                                                        {
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                state = Blocks.BEDROCK.getDefaultState();
                                            }

                                            // Each sample adds its share, so after the loops
                                            // averageHeight is the mean surface height of the
                                            // square.
                                            averageHeight += (double)height / (double)(blocksPerPixel * blocksPerPixel);
                                            multiset.add(state.getMapColor(worldIn, mutablePos));
                                        }
                                    }
                                }

                                // The total liquid depth is averaged with integer division. For
                                // example, a depth total of 3 over the 4 samples at scale 1
                                // becomes 0.
                                waterDepth = waterDepth / (blocksPerPixel * blocksPerPixel);
                                // The height difference from the previous row is scaled down more
                                // at coarse scales, plus ±0.2 on a checkerboard. For example, at
                                // scale 0 with heights 70 and 69 the result is 0.8 ± 0.2, giving
                                // 1.0 and brightness 2, or 0.6 and brightness 1.
                                double shade = (averageHeight - previousHeight) * 4.0D / (double)(blocksPerPixel + 4) + ((double)(pixelX + pixelZ & 1) - 0.5D) * 0.4D;
                                int brightness = 1;

                                if (shade > 0.6D)
                                {
                                    brightness = 2;
                                }

                                if (shade < -0.6D)
                                {
                                    brightness = 0;
                                }

                                // The color with the most votes wins, and TRANSPARENT is used only
                                // if no color was added.
                                MapColor mapcolor = (MapColor)Iterables.<MapColor>getFirst(Multisets.copyHighestCountFirst(multiset), MapColor.TRANSPARENT);

                                if (mapcolor == MapColor.WATER)
                                {
                                    // Water brightness depends on depth instead of slope. For
                                    // example, a depth of 3 gives 0.3 or 0.5, so brightness 2 on
                                    // even cells and 1 on odd ones, and deep water darkens to 0
                                    // once past 0.9.
                                    shade = (double)waterDepth * 0.1D + (double)(pixelX + pixelZ & 1) * 0.2D;
                                    brightness = 1;

                                    if (shade < 0.5D)
                                    {
                                        brightness = 2;
                                    }

                                    if (shade > 0.9D)
                                    {
                                        brightness = 0;
                                    }
                                }

                                // The next row in this column compares its height with this one.
                                // The value is carried even for row -1 and for pixels outside the
                                // circle, which do not get written.
                                previousHeight = averageHeight;

                                // A pixel is written only inside the circle, and near the rim only
                                // on odd checkerboard cells, which gives the edge a dithered look.
                                if (pixelZ >= 0 && dx * dx + dz * dz < radius * radius && (!nearEdge || (pixelX + pixelZ & 1) != 0))
                                {
                                    byte oldColor = data.colors[pixelX + pixelZ * 128];
                                    // Each byte packs the color id times 4 plus a brightness from
                                    // 0 to 3.
                                    byte newColor = (byte)(mapcolor.id * 4 + brightness);

                                    // Unchanged bytes are not marked dirty, and a change here
                                    // forces the next column to be redrawn as well.
                                    if (oldColor != newColor)
                                    {
                                        data.colors[pixelX + pixelZ * 128] = newColor;
                                        data.markDirty(pixelX, pixelZ);
                                        changed = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the map from biome base heights rather than blocks: ocean pixels become ORANGE with
     * wave or shore shading, and land pixels beside ocean become BROWN. Only stacks of FILLED_MAP
     * whose data belongs to the current dimension are processed.
     */
    public static void updateMapTerrain(World worldIn, ItemStack stack)
    {
        if (stack.getItem() == Items.FILLED_MAP)
        {
            MapItemSavedData mapitemsaveddata = Items.FILLED_MAP.getOrCreateMapData(stack, worldIn);

            if (mapitemsaveddata != null)
            {
                if (worldIn.dimension.getType().getId() == mapitemsaveddata.dimension)
                {
                    int blocksPerPixel = 1 << mapitemsaveddata.scale;
                    int centerX = mapitemsaveddata.centerX;
                    int centerZ = mapitemsaveddata.centerZ;
                    // The biome array covers the whole map at block resolution in rows 128 ×
                    // blocksPerPixel wide. For example, at scale 3 the pixel (1, 2) reads index 8
                    // + 16 × 1024 = 16392.
                    Biome[] biomes = worldIn.getBiomeProvider().getBiomesInAreaCached((Biome[])null, (centerX / blocksPerPixel - 64) * blocksPerPixel, (centerZ / blocksPerPixel - 64) * blocksPerPixel, 128 * blocksPerPixel, 128 * blocksPerPixel, false);

                    for (int pixelX = 0; pixelX < 128; ++pixelX)
                    {
                        for (int pixelZ = 0; pixelZ < 128; ++pixelZ)
                        {
                            int offsetX = pixelX * blocksPerPixel;
                            int offsetZ = pixelZ * blocksPerPixel;
                            Biome biome = biomes[offsetX + offsetZ * 128 * blocksPerPixel];
                            MapColor mapcolor = MapColor.TRANSPARENT;
                            // Brightness 3 is kept unless a branch below lowers it.
                            int brightness = 3;
                            // counts down once for each neighbour whose biome lies at or above sea level
                            int oceanNeighbours = 8;

                            // Pixels on the outer border skip the neighbour checks, stay
                            // TRANSPARENT, and are never written.
                            if (pixelX > 0 && pixelZ > 0 && pixelX < 127 && pixelZ < 127)
                            {
                                if (biomes[(pixelX - 1) * blocksPerPixel + (pixelZ - 1) * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                if (biomes[(pixelX - 1) * blocksPerPixel + (pixelZ + 1) * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                if (biomes[(pixelX - 1) * blocksPerPixel + pixelZ * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                if (biomes[(pixelX + 1) * blocksPerPixel + (pixelZ - 1) * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                if (biomes[(pixelX + 1) * blocksPerPixel + (pixelZ + 1) * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                if (biomes[(pixelX + 1) * blocksPerPixel + pixelZ * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                if (biomes[pixelX * blocksPerPixel + (pixelZ - 1) * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                if (biomes[pixelX * blocksPerPixel + (pixelZ + 1) * blocksPerPixel * 128 * blocksPerPixel].getBaseHeight() >= 0.0F)
                                {
                                    --oceanNeighbours;
                                }

                                // A negative base height marks an ocean pixel. How many of its
                                // eight neighbours are also ocean chooses between the wave
                                // pattern, leaving the pixel blank, or darker shore shading.
                                if (biome.getBaseHeight() < 0.0F)
                                {
                                    mapcolor = MapColor.ORANGE;

                                    if (oceanNeighbours > 7 && pixelZ % 2 == 0)
                                    {
                                        // On even rows the brightness follows a sine wave across
                                        // the row. For example, pixelX 20 on row 0 gives sin 0 =
                                        // 0, then 20 / 8 % 5 = 2.
                                        brightness = (pixelX + (int)(MathHelper.sin((float)pixelZ + 0.0F) * 7.0F)) / 8 % 5;

                                        if (brightness == 3)
                                        {
                                            brightness = 1;
                                        }
                                        else if (brightness == 4)
                                        {
                                            brightness = 0;
                                        }
                                    }
                                    else if (oceanNeighbours > 7)
                                    {
                                        // On odd rows an all-ocean pixel stays TRANSPARENT and so
                                        // keeps its existing byte.
                                        mapcolor = MapColor.TRANSPARENT;
                                    }
                                    else if (oceanNeighbours > 5)
                                    {
                                        brightness = 1;
                                    }
                                    else if (oceanNeighbours > 3)
                                    {
                                        brightness = 0;
                                    }
                                    else if (oceanNeighbours > 1)
                                    {
                                        brightness = 0;
                                    }
                                }
                                else if (oceanNeighbours > 0)
                                {
                                    mapcolor = MapColor.BROWN;

                                    if (oceanNeighbours > 3)
                                    {
                                        brightness = 1;
                                    }
                                    else
                                    {
                                        brightness = 3;
                                    }
                                }
                            }

                            // Only pixels that got a color are overwritten and marked dirty.
                            if (mapcolor != MapColor.TRANSPARENT)
                            {
                                mapitemsaveddata.colors[pixelX + pixelZ * 128] = (byte)(mapcolor.id * 4 + brightness);
                                mapitemsaveddata.markDirty(pixelX, pixelZ);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called each tick as long the item is on a player inventory. Uses by maps to check if is on a player hand and
     * update it's contents.
     */
    @Override
    public void onUpdate(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        // All map work happens on the server. getOrCreateMapData may assign the stack a new id
        // here.
        if (!worldIn.isRemote)
        {
            MapItemSavedData mapitemsaveddata = this.getOrCreateMapData(stack, worldIn);

            if (entityIn instanceof AbstractPlayer)
            {
                AbstractPlayer entityplayer = (AbstractPlayer)entityIn;
                // Player icons are refreshed every tick while the map is anywhere in a player's
                // inventory.
                mapitemsaveddata.updatePlayerIcons(entityplayer, stack);
            }

            // Terrain is redrawn only when the map is in the selected slot, or when this very
            // stack instance, compared by reference, is in the offhand.
            if (isSelected || entityIn instanceof AbstractPlayer && ((AbstractPlayer)entityIn).getHeldItemOffhand() == stack)
            {
                this.updateMapData(worldIn, entityIn, mapitemsaveddata);
            }
        }
    }

    @Override
    @Nullable
    public PacketCodec<?> createBlockEntity(ItemStack stack, World worldIn, AbstractPlayer player)
    {
        // Returns the data's update packet for this stack and player, which may create the data
        // first on the server.
        return this.getOrCreateMapData(stack, worldIn).getUpdatePacket(stack, worldIn, player);
    }

    @Override
    public void onCreated(ItemStack stack, World worldIn, AbstractPlayer playerIn)
    {
        CompoundTag nbttagcompound = stack.getTag();

        if (nbttagcompound != null)
        {
            // A scale marker takes precedence over a tracking marker. Each marker is removed after
            // use so it does not trigger again.
            if (nbttagcompound.hasTagOfType("map_scale_direction", 99))
            {
                scaleMap(stack, worldIn, nbttagcompound.getInt("map_scale_direction"));
                nbttagcompound.remove("map_scale_direction");
            }
            else if (nbttagcompound.getBoolean("map_tracking_position"))
            {
                copyMap(stack, worldIn);
                nbttagcompound.remove("map_tracking_position");
            }
        }
    }

    protected static void scaleMap(ItemStack stack, World worldIn, int scaleDirection)
    {
        // The old data must be read before the stack's id is replaced, because its key is derived
        // from the damage value.
        MapItemSavedData oldData = Items.FILLED_MAP.getOrCreateMapData(stack, worldIn);
        stack.setDamageValue(worldIn.getUniqueDataId("map"));
        MapItemSavedData newData = new MapItemSavedData("map_" + stack.getDamage());

        if (oldData != null)
        {
            // The new scale is the old one shifted by the direction and clamped to 0..4. For
            // example, 3 + 1 gives 4, and 4 + 1 stays 4. The center is then realigned to the grid
            // of the new scale.
            newData.scale = (byte)MathHelper.clamp(oldData.scale + scaleDirection, 0, 4);
            newData.trackingPosition = oldData.trackingPosition;
            newData.alignToGrid(oldData.centerX, oldData.centerZ, newData.scale);
            newData.dimension = oldData.dimension;
            newData.enable();
            // New data is registered only when old data was found.
            worldIn.putMapData("map_" + stack.getDamage(), newData);
        }
    }

    protected static void copyMap(ItemStack stack, World worldIn)
    {
        MapItemSavedData oldData = Items.FILLED_MAP.getOrCreateMapData(stack, worldIn);
        stack.setDamageValue(worldIn.getUniqueDataId("map"));
        MapItemSavedData newData = new MapItemSavedData("map_" + stack.getDamage());
        // The copy always has position tracking on, and it keeps the old center as-is without
        // realigning it.
        newData.trackingPosition = true;

        if (oldData != null)
        {
            newData.centerX = oldData.centerX;
            newData.centerZ = oldData.centerZ;
            newData.scale = oldData.scale;
            newData.dimension = oldData.dimension;
            newData.enable();
            worldIn.putMapData("map_" + stack.getDamage(), newData);
        }
    }

    /**
     * allows items to add custom lines of information to the mouseover description
     */
    @Override
    public void addInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, Checkable flagIn)
    {
        // The world is null in some tooltip contexts, and then the map is reported as unknown.
        if (flagIn.isReady())
        {
            MapItemSavedData mapitemsaveddata = worldIn == null ? null : this.getOrCreateMapData(stack, worldIn);

            if (mapitemsaveddata != null)
            {
                // Shows blocks per pixel, for example 8 at scale 3, followed by the scale level
                // out of 4.
                tooltip.add(I18n.format("filled_map.scale", new Object[] {Integer.valueOf(1 << mapitemsaveddata.scale)}));
                tooltip.add(I18n.format("filled_map.level", new Object[] {Byte.valueOf(mapitemsaveddata.scale), Integer.valueOf(4)}));
            }
            else
            {
                tooltip.add(I18n.translate("filled_map.unknown"));
            }
        }
    }

    /**
     * Return the correct color for map depending if ItemStack is colored or not.
     */
    public static int getMapColor(ItemStack stack)
    {
        // The color comes from the "MapColor" entry of the "display" tag when that entry is
        // present.
        CompoundTag nbttagcompound = stack.getTagElement("display");

        if (nbttagcompound != null && nbttagcompound.hasTagOfType("MapColor", 99))
        {
            int color = nbttagcompound.getInt("MapColor");
            // The low 24 bits of the stored value are kept and the top byte is set to 0xFF,
            // forcing the result fully opaque.
            return 0xFF000000 | color & 16777215;
        }
        else
        {
            return -12173266;
        }
    }
}
