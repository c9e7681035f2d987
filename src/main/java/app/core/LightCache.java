/*
 * Maps an item and variant number to a value resolved through a converter. cache records both the
 * location and its current lookup, and rebuild redoes every lookup from the stored locations so
 * results follow the converter's current state. resolve tries the cached value, then a per-item
 * override provider, then the converter's fallback.
 */
package app.core;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

public class LightCache
{
    private final Map<Integer, ModelResourceLocation> rawValues = Maps.<Integer, ModelResourceLocation>newHashMap();
    private final Map<Integer, WorldAccess2> bakedValues = Maps.<Integer, WorldAccess2>newHashMap();
    private final Map<Item, IngredientProvider> overrides = Maps.<Item, IngredientProvider>newHashMap();
    private final ResourceReloadHandler converter;

    public LightCache(ResourceReloadHandler input)
    {
        this.converter = input;
    }

    public TextureAtlasSprite getLight(Item input)
    {
        return this.getLightAt(input, 0);
    }

    public TextureAtlasSprite getLightAt(Item srcItem, int indexIn)
    {
        // Wraps the item in a one-count stack built with the given index.
        return this.resolve(new ItemStack(srcItem, 1, indexIn)).getWorldBorder();
    }

    public WorldAccess2 resolve(ItemStack stack)
    {
        Item item = stack.getItem();
        WorldAccess2 modelmanager$key = this.getCached(item, this.getIndex(stack));

        if (modelmanager$key == null)
        {
            // Overrides are consulted only when no cached entry exists, and their result is not
            // stored.
            IngredientProvider customitemmeshdefinition = this.overrides.get(item);

            if (customitemmeshdefinition != null)
            {
                ModelResourceLocation modelresourcelocation = customitemmeshdefinition.resolve(stack);
                modelmanager$key = this.converter.lookup(modelresourcelocation);
            }
        }

        if (modelmanager$key == null)
        {
            // Reached when neither path produced a value, including a null lookup, so the result
            // is null only if the fallback is.
            modelmanager$key = this.converter.getFallback();
        }

        return modelmanager$key;
    }

    protected int getIndex(ItemStack stack)
    {
        // Damageable items always use index 0, so damage never selects a variant; other items use
        // their damage value.
        return stack.getMaxDamage() > 0 ? 0 : stack.getDamage();
    }

    @Nullable
    protected WorldAccess2 getCached(Item itemIn, int meta)
    {
        return this.bakedValues.get(Integer.valueOf(this.makeKey(itemIn, meta)));
    }

    private int makeKey(Item item, int meta)
    {
        // Item id goes in the high 16 bits and meta in the low 16; id 5 with meta 3 gives 327683.
        // Meta outside 0 to 65535 overlaps the id bits.
        return Item.getIdFromItem(item) << 16 | meta;
    }

    public void cache(Item item, int meta, ModelResourceLocation location)
    {
        this.rawValues.put(Integer.valueOf(this.makeKey(item, meta)), location);
        this.bakedValues.put(Integer.valueOf(this.makeKey(item, meta)), this.converter.lookup(location));
    }

    public void setOverride(Item item, IngredientProvider provider)
    {
        this.overrides.put(item, provider);
    }

    public ResourceReloadHandler getConverter()
    {
        return this.converter;
    }

    public void rebuild()
    {
        this.bakedValues.clear();
        for (Map.Entry<Integer, ModelResourceLocation> entry : this.rawValues.entrySet())
        {
            this.bakedValues.put(entry.getKey(), this.converter.lookup(entry.getValue()));
        }
    }
}
