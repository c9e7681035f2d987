/*
 * Caches one MapRenderer per map name and creates it lazily the first time a map is refreshed or
 * rendered. removeMap and updateMap both go through getOrCreateInstance, so either one can add an
 * entry. clearAll deletes every cached renderer's texture through the shared TextureManager before
 * emptying the cache.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public class MapDataManager
{
    static final ResourceLocation MAP_ICONS_LOCATION = new ResourceLocation("textures/map/map_icons.png");
    final TextureManager textureManager;
    private final Map<String, MapRenderer> mapInstances = Maps.<String, MapRenderer>newHashMap();

    public MapDataManager(TextureManager textureManager)
    {
        this.textureManager = textureManager;
    }

    public void removeMap(MapItemSavedData mapName)
    {
        // Gets or creates the renderer and refreshes its texture. The cache entry stays in place.
        this.getOrCreateInstance(mapName).updateTexture();
    }

    public void updateMap(MapItemSavedData mapName, boolean active)
    {
        MapRenderer.render(this.getOrCreateInstance(mapName), active);
    }

    private MapRenderer getOrCreateInstance(MapItemSavedData name)
    {
        // The key is the data's name field, so two data objects with the same name share one
        // renderer.
        MapRenderer mapinstance = mapInstances.get(name.name);

        if (mapinstance == null)
        {
            mapinstance = new MapRenderer(this, name);
            mapInstances.put(name.name, mapinstance);
        }

        return mapinstance;
    }

    @Nullable
    public MapRenderer getInstance(String locationName)
    {
        return mapInstances.get(locationName);
    }

    public void clearAll()
    {
        for (MapRenderer mapinstance : this.mapInstances.values())
        {
            // Textures are released first because after clear() the renderers, and their texture
            // locations, can no longer be reached from here.
            this.textureManager.deleteTexture(mapinstance.textureLocation);
        }

        this.mapInstances.clear();
    }

    @Nullable
    public MapItemSavedData getMapHolder(@Nullable MapRenderer mapName)
    {
        return mapName != null ? mapName.mapData : null;
    }
}
